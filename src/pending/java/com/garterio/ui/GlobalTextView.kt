/*
 * A Material text view that, when inflated from XML, reads a typography code from glb_tv_type,
 * turns it into a GlobalTypography.Type and applies it through TypographyUtils.
 */
package com.garterio.ui

import android.content.Context
import android.util.AttributeSet
import com.garterio.globalui.R
import com.google.android.material.textview.MaterialTextView
import typography.TypographyUtils

open class GlobalTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // A view built in code without attrs skips this block and gets no typography applied.
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.GlobalTextView, 0, 0)) {
                // An absent attribute yields -1, which fromCode maps to H4_REGULAR, so every
                // XML-inflated instance gets some typography.
                val typographyCode = this.getInt(R.styleable.GlobalTextView_glb_tv_type, -1)
                val type = GlobalTypography.Companion.fromCode(typographyCode)
                TypographyUtils.applyTypography(this@GlobalTextView, type)
                this.recycle()
            }
        }
    }
}
