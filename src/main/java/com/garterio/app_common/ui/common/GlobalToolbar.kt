/*
 * A MaterialToolbar that swaps the built-in title for its own centered MaterialTextView and
 * rejects subtitles. Every title path funnels into ensureTitleView. That method creates the text
 * view lazily on first use, styles it with the toolbar title appearance and adds it as a centered
 * child, and later calls reuse the cached view. setLeftButtonType maps a LeftButtonType to a
 * navigation icon.
 */
package com.garterio.app_common.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.driver.setVisible
import com.garterio.app_common.R
import com.garterio.app_common.entity.LeftButtonType
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

class GlobalToolbar : MaterialToolbar {
    /**
     * Holds the custom title view, which stays null until the first title or visibility call.
     */
    private var titleView: TextView? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Resolves the resource to text and routes it through setTitle(CharSequence) instead of the
     * superclass, so the toolbar's own title view is not used.
     */
    @SuppressLint("MissingSuperCall")
    override fun setTitle(resId: Int) {
        title = context.getText(resId)
    }

    override fun setTitle(title: CharSequence?) {
        ensureTitleView().text = title
    }

    /**
     * Every subtitle setter throws, so neither layouts nor callers may set a subtitle on this
     * toolbar.
     */
    override fun setSubtitle(resId: Int) {
        throw UnsupportedOperationException("Global Toolbar does not support subtitle")
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        throw UnsupportedOperationException("Global Toolbar does not support subtitle")
    }

    fun setLeftButtonType(type: LeftButtonType) {
        when (type) {
            LeftButtonType.BACK -> setNavigationIcon(R.drawable.arrows_directionleft_outline_thick)
            LeftButtonType.CLOSE -> setNavigationIcon(R.drawable.content_closea_outline_thick)
            // ELIMINATE removes the navigation icon, and any other type leaves the current icon as
            // it is.
            LeftButtonType.ELIMINATE -> setNavigationIcon(null)
            else -> {}
        }
    }

    /**
     * Calling this before any title has been set still creates the title view, empty.
     */
    fun setTitleVisible(visible: Boolean) {
        ensureTitleView().setVisible(visible)
    }

    private fun ensureTitleView(): TextView {
        // Copies the field into a local so the null check smart-casts it to a non-null TextView.
        var titleView = titleView
        if (titleView == null) {
            @SuppressLint("CutPasteId") val titleTextView = MaterialTextView(context)
            TextViewCompat.setTextAppearance(titleTextView, R.style.Common_UI_Text_ToolbarTitle)
            // The default layout params are Toolbar.LayoutParams, which lets gravity be set to
            // CENTER.
            val lp = generateDefaultLayoutParams()
            lp.gravity = Gravity.CENTER
            titleTextView.layoutParams = lp
            addView(titleTextView)
            // Storing the view in the field makes later calls reuse it instead of adding another
            // child.
            this.titleView = titleTextView
            titleView = titleTextView
        }
        return titleView
    }

}
