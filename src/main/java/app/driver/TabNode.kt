/*
 * Renders a tab menu model as a scrollable Material TabLayout whose tabs use an inflated text view
 * as custom content. paint compares the new titles with the last painted model and rebuilds every
 * tab only when they differ, then selects the model's index if the layout shows another one.
 * Selection changes restyle the affected tabs from the stored model and report the selected index
 * to JavaScript as an "onTabItemClick" action. Two private TabLayout fields are written through
 * reflection to set the minimum tab width and the start inset.
 */
package app.driver

import androidx.core.view.ViewCompat
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.tabs.TabLayout
import com.lantatra.sdk.R

import java.lang.reflect.Field

import org.json.JSONException
import org.json.JSONObject
import androidx.core.content.ContextCompat

class TabNode(paladinHost: PaladinHost, model: PldBaseModel) : GroupNode<ViewGroup>(paladinHost, model) {
    companion object

    /**
     * Holds the last painted model. paint uses it for the title comparison, and updateTabStyle
     * reads it whenever a tab is restyled, including from listener callbacks.
     */
    private var tabModel: TabMenuModel? = null

    override fun createView(model: PldBaseModel): ViewGroup {
        return addChild(model)
    }

    protected fun addChild(model: PldBaseModel): TabLayout {
        PldLog.info("TabNode", "TabNode---build")
        return TabLayout(getContext().context)
    }

    override fun paint(model: PldBaseModel) {
        super.paint(model)
        if (model !is TabMenuModel) {
            PldLog.error("TabNode", "model is not instance of TabModel")
            return
        }
        PldLog.info("TabNode", "tabModel---${model}")
        // On the first paint tabModel is null, so no comparison is made and the tabs are always
        // built.
        var sameTitles = false
        tabModel?.let {
            sameTitles = sameTitles(it.titles, model.titles)
        }

        if (tabModel == null || !sameTitles) {
            rebuildTabs(model)

        }
        // It is assigned after rebuildTabs returns but before that method's posted block runs, so
        // the posted updateTabStyle already sees the new model's colors and sizes.
        tabModel = model

        // This covers repaints with unchanged titles whose selected index has moved. The selection
        // is posted, as in rebuildTabs, so it happens after paint returns.
        if ((view as TabLayout).selectedTabPosition != model.selectedItemIndex) {
            (view as TabLayout).getTabAt(model.selectedItemIndex)?.let {tab ->
                (view as TabLayout).post {
                    updateTabStyle(tab, true)
                    (view as TabLayout).selectTab(tab)
                }
            }
        }
    }


    private fun rebuildTabs(model: TabMenuModel) {
        PldLog.info("TabNode", "TabNode---addNewTab")
        (view as TabLayout).clearOnTabSelectedListeners()
        (view as TabLayout).removeAllTabs()
        // Listeners are cleared before tabs are removed and added, so those changes run no
        // callback left from an earlier build.
        this.setTabMinWidth(view as TabLayout, model.itemMinWidth)
        // The inset is only written when positive, and itemSpace / 2 is integer division. For
        // example, tabLeftPadding 20.0 and itemSpace 16 give 20 - 8 = 12, which
        // setContentInsetStart stores as 44.
        if (model.tabLeftPadding - model.itemSpace / 2 > 0) {
            setContentInsetStart(view as TabLayout, model.tabLeftPadding - model.itemSpace / 2)
        }
        val titles = if (model.titles.isNotEmpty()) model.titles else null
        titles?.let {titleList ->
            for (title in titleList) {
                val tab = (view as TabLayout).newTab()
                // Bottom padding of indicatorHeight plus indicatorTopMargin keeps the text above
                // the indicator. For example, 3.0 and 4.0 give 7.
                ViewCompat.setPaddingRelative(tab.view, 0, 0, 0, (model.indicatorHeight + model.indicatorTopMargin).toInt())
                tab.setText(title)
                tab.customView = createTabItemView(title, model)
                tab.customView?.let { customView ->
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Half the item space on each side puts itemSpace between neighbouring tabs.
                    // An odd value loses one to integer division: 15 gives 7 per side and 14
                    // between tabs.
                    layoutParams.leftMargin = model.itemSpace / 2
                    layoutParams.rightMargin = model.itemSpace / 2
                    customView.layoutParams = layoutParams

                }
                (view as TabLayout).addTab(tab)
            }
        }

        (view as TabLayout).getTabAt(model.selectedItemIndex)?.let {tab ->
            (view as TabLayout).post {
                updateTabStyle(tab, true)
                (view as TabLayout).selectTab(tab)
            }
        }

        (view as TabLayout).clearOnTabSelectedListeners()
        (view as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    PldLog.info("TabNode", "tab selected---${tab.position}")
                    updateTabStyle(it, true)
                    dispatchTabClick(tab.position)
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabStyle(it, false)
                    PldLog.info("TabNode", "tab unselected---${tab.position}")
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    PldLog.info("TabNode", "tab reselected---${tab.position}")
                }
            }

        })
        (view as TabLayout).setTabRippleColor(null)
        (view as TabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        val drawable = ContextCompat.getDrawable(
            getContext().context,
            R.drawable.paladin_main_shape_tab_indicator
        )
        (view as TabLayout).setSelectedTabIndicator(drawable)
        (view as TabLayout).setSelectedTabIndicatorColor(ColorUtils.parseColor(model.indicatorColor))
        (view as TabLayout).setSelectedTabIndicatorHeight(model.indicatorHeight.toInt())
    }

    private fun setTabMinWidth(tabLayout: TabLayout, value: Double) {
        try {
            // A private field is looked up by name. Any failure, such as the field not existing,
            // is only printed, and the minimum width stays as it was.
            val field = TabLayout::class.java.getDeclaredField("requestedTabMinWidth")
            field.isAccessible = true
            field.set(tabLayout, value.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setContentInsetStart(tabLayout: TabLayout, value: Double) {
        try {
            val field: Field = TabLayout::class.java.getDeclaredField("contentInsetStart")
            field.isAccessible = true
            // A fixed 32 is added to the given inset before it is stored.
            field.set(tabLayout, (value.toInt() + 32))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createTabItemView(itemTitle: String, model: TabMenuModel): View {
        // The view is inflated without a parent, so it has no layout params until rebuildTabs
        // assigns them.
        val view = LayoutInflater.from(getContext().context).inflate(R.layout.paladin_tab_item_view, null)
        val tabItemView = view.findViewById<AppCompatTextView>(R.id.tabItemView)
        // If the layout lacks that id, nothing is styled and the bare inflated view is returned.
        tabItemView?.let {
            tabItemView.text = itemTitle
            tabItemView.setTextColor(ColorUtils.parseColor(model.normalColor))
            tabItemView.textSize = model.normalFontSize.toFloat()
        }
        return view
    }


    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val itemView = tab.customView?.findViewById<TextView>(R.id.tabItemView)
        itemView?.let {
            if (isSelected){
                // Bold is only switched on when the model enables it, while the unselected branch
                // always resets to normal. Turning the flag off therefore takes effect once a tab
                // is next unselected.
                if (tabModel?.selectedFontBoldEnabled == true) {
                    itemView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                itemView.setTextColor(ColorUtils.parseColor(tabModel?.selectedColor))
                // The size falls back to 14 when no model is stored or its selected size is null.
                itemView.textSize = tabModel?.selectedFontSize?.toFloat() ?: 14f
            } else {
                itemView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                itemView.setTextColor(ColorUtils.parseColor(tabModel?.normalColor))
                itemView.textSize = tabModel?.normalFontSize?.toFloat() ?: 14f
            }
        }
    }

    // 将选中的tab下标通知给JS
    private fun dispatchTabClick(selectIndex: Int) {
        val json = JSONObject()
        try {
            // The payload shape is {"id": reuse id, "action": "onTabItemClick", "param":
            // {"selectedIndex": n}}. A JSONException is reported and the call is still made.
            json.put("id", getReuseId())
            json.put("action", "onTabItemClick")
            json.put("param", JSONObject().put("selectedIndex", selectIndex))
        } catch (e: JSONException) {
            ErrorReporter.reportThrowable(e)
        }
        getContext().invokeJs("dispatchActionByNative", json)
    }

    private fun sameTitles(list1: List<String>, list2: List<String>): Boolean {
        // The lists are checked for the same instance, then size, then element-by-element equality
        // in order. Two empty lists count as equal, and a reordering counts as a change.
        if (list1 === list2) {
            return true
        }
        if (list1.size != list2.size) {
            return false
        }
        val size = list2.size
        if (size > 0) {
            var i = 0
            while (true) {
                val index = i + 1
                if (list1[i] != list2[i]) {
                    return false
                }
                if (index >= size) {
                    break
                }
                i = index
            }
        }
        return true
    }
}
