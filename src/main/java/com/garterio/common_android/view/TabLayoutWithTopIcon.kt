/*
 * Shows a fixed row of tabs, each with an icon above its text. Tabs are identified by string tags
 * from TabItem. setTabs builds a TabIconBinding per item and links it to its Tab through Tab.tag.
 * One internal listener sends selection changes to handleTabSelected and handleTabUnselected,
 * which tint the icon and text and track the current and previous tabs. Callers observe selections
 * through iconTabSelectedListener and can step back one tab with restoreSelectedTab.
 */
package com.garterio.common_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.driver.TabIconBinding
import com.garterio.app_common.R
import com.google.android.material.tabs.TabLayout

class TabLayoutWithTopIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val unselectedColor: Int

    private val selectedColor: Int

    var iconTabSelectedListener: OnIconTabSelectedListener? = null

    /**
     * Set by handleTabUnselected to the tab being left, so restoreSelectedTab can return to it.
     */
    private var previousTab: Tab? = null

    private var selectedTab: Tab? = null

    private var tabItems: List<InternalTagItem> = emptyList()

    /**
     * Set only by restoreSelectedTab; while it is true, the next unselection does not record a
     * previous tab and the next selection does not notify the listener.
     */
    private var ignoreNextSelection: Boolean = false

    init {
        unselectedColor = ContextCompat.getColor(context, R.color.nobel_700)
        selectedColor = ContextCompat.getColor(context, R.color.color_main)
        if (!isInEditMode) {
            // Registered through super because this class's own addOnTabSelectedListener throws.
            // Reselection is treated as selection, so the listener fires again.
            super.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab?) {
                    tab?.dispatchTabSelected(this@TabLayoutWithTopIcon)
                }

                override fun onTabUnselected(tab: Tab?) {
                    tab?.dispatchTabUnselected(this@TabLayoutWithTopIcon)
                }

                override fun onTabReselected(tab: Tab?) {
                    tab?.dispatchTabSelected(this@TabLayoutWithTopIcon)
                }
            })
        }
        // Removes the indicator and ripple, leaving the icon and text tint as the only sign of
        // which tab is selected.
        setSelectedTabIndicator(null)
        setTabRippleColor(null)
        tabMode = MODE_FIXED
    }

    /**
     * Any outside registration is refused, so iconTabSelectedListener is the only way to observe
     * selections.
     */
    override fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        throw IllegalAccessException("Please use mainTabSelectedListener")
    }

    override fun selectTab(tab: Tab?) {
        tab?.let {
            // Selecting the tab that already has the current tag does nothing, so no callbacks
            // run.
            if (selectedTab?.tag == tab.tag) return
            super.selectTab(tab)
        }
    }

    fun getSelectedTabTag(): String {
        // Gives an empty string when no tab is selected or its tag is not in tabItems.
        return selectedTab?.let { findItemByTab(it) }?.item?.tag ?: ""
    }

    fun getPreviousTabTag(): String {
        return previousTab?.let { findItemByTab(it) }?.item?.tag ?: ""
    }

    fun selectTab(tag: String) {
        tabItems.find { it.item.tag == tag }?.let {
            selectTab(it.tab)
        }
    }

    fun setTabs(tabs: List<TabItem>) {
        // Tabs are cleared first, so getTabAt(index) returns the tab just added for each item.
        removeAllTabs()
        selectedTab = null
        tabItems = tabs.mapIndexed { index, item ->
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = TabIconBinding.inflate(inflater, null, false)
            binding.textView.setText(item.text)
            binding.iconView.setImageResource(item.icon)
            addTab(newTab())
            var tab: Tab? = getTabAt(index)
            tab?.let {
                it.view.setPadding(0, 0, 0, 0)
                it.customView = binding.root.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        setMargins(0, 0, 0, 0)
                    }
                }
                // The tag is set only after addTab, so any selection callback raised during addTab
                // finds no item and is ignored. tabItems still holds the old list until the
                // mapping finishes.
                it.tag = item.tag
            }
            InternalTagItem(
                binding = binding,
                item = item,
                tab = tab
            )
        }
    }

    fun getTabView(tag: String): View? {
        return tabItems.find { it.item.tag == tag }?.binding?.root
    }

    // Goes back to the previous tab without notifying the icon tab listener.
    fun restoreSelectedTab() {
        previousTab?.let {
            previousTab = null
            // The current tab's unselection then leaves previousTab null, and the selection that
            // follows clears the flag without notifying the listener.
            ignoreNextSelection = true
            selectTab(it)
        }
    }

    private fun handleTabSelected(tab: Tab) {
        findItemByTab(tab)?.let {
            if (ignoreNextSelection) {
                ignoreNextSelection = false
            } else {
                iconTabSelectedListener?.onIconTabSelected(it.item)
            }
            selectedTab = it.tab
            it.binding.textView.setTextColor(selectedColor)
            it.binding.iconView.setImageDrawable(it.binding.iconView.drawable.apply {
                setTint(selectedColor)
            })
        }
    }

    private fun handleTabUnselected(tab: Tab) {
        findItemByTab(tab)?.let {
            // During a restore this is null, so calling restoreSelectedTab twice in a row does not
            // bounce back and forth.
            previousTab = if (ignoreNextSelection) null else it.tab
            it.binding.textView.setTextColor(unselectedColor)
            it.binding.iconView.setImageDrawable(it.binding.iconView.drawable.apply {
                setTint(unselectedColor)
            })
        }
    }

    private fun findItemByTab(tab: Tab): InternalTagItem? {
        // A tab whose tag is missing or not a String is ignored by both handlers.
        val tag = tab.tag as? String ?: return null
        return tabItems.find { it.item.tag == tag }
    }

    private fun Tab.dispatchTabSelected(icon: TabLayoutWithTopIcon) {
        icon.handleTabSelected(this)
    }

    private fun Tab.dispatchTabUnselected(icon: TabLayoutWithTopIcon) {
        icon.handleTabUnselected(this)
    }

    data class TabItem(
        val tag: String,
        @StringRes val text: Int,
        @DrawableRes val icon: Int
    )

    private data class InternalTagItem(
        val binding: TabIconBinding,
        val item: TabItem,
        val tab: Tab?
    )

    interface OnIconTabSelectedListener {

        /**
         * Called for user selections and reselections, but not for selections made by
         * restoreSelectedTab.
         */
        fun onIconTabSelected(item: TabItem)
    }
}
