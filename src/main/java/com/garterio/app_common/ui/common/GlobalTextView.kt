/*
 * A MaterialTextView that styles itself from a GlobalTypography type. It applies the type's text
 * appearance, then sets a Roboto font chosen by the type's weight, then sets the first- and
 * last-baseline spacing looked up from the style, and finally adds strike-through for the strike
 * types. The type comes from the global_tv_type XML attribute at inflation, or from setType at
 * runtime. Because the typeface is set after the appearance, it replaces any font the appearance
 * defined.
 */
package com.garterio.app_common.ui.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import app.driver.LocaleListFactory
import com.garterio.app_common.R
import com.garterio.app_common.ui.common.GlobalTypography.Type
import com.garterio.app_common.ui.common.GlobalTypography.Weight
import com.google.android.material.textview.MaterialTextView

open class GlobalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
        defStyleRes: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {


    init {
        // Attributes are read only when the view is inflated from XML. When it is built in code
        // with null attrs, it keeps the default appearance until setType is called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.GlobalTextView, 0, 0
            )
            // A missing attribute reads as -1 and is handed to fromCode unchanged. The TypedArray
            // is recycled immediately afterwards, so it must not be read past this point.
            setType(GlobalTypography.fromCode(typedArray.getInt(R.styleable.GlobalTextView_global_tv_type, -1)))
            typedArray.recycle()
        }
    }

    fun setType(type: Type) {
        // On M and above the appearance is applied through LocaleListFactory. Below M, the
        // context-taking setTextAppearance overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocaleListFactory.applyTextAppearance(this, type.style)
        } else {
            setTextAppearance(context, type.style)
        }

        // Font loading is skipped in the layout editor preview, so the preview shows the
        // appearance's own font.
        if (!isInEditMode) {
            val fontFamilyId = when (type.weight) {
                Weight.REGULAR -> {
                    R.font.roboto_regular
                }

                // The strike weight uses the regular font, and the line itself is added through
                // the paint flags at the end of the method.
                Weight.REGULAR_STRIKE_THROUGH -> {
                    R.font.roboto_regular
                }

                Weight.MEDIUM -> {
                    R.font.roboto_medium
                }

                Weight.BOLD -> {
                    R.font.roboto_bold
                }

                Weight.HEAVY -> {
                    R.font.roboto_black
                }
            }
            // If the font resource cannot be found, the exception is swallowed and the typeface
            // from the text appearance stays in place.
            try {
                typeface = ResourcesCompat.getFont(context, fontFamilyId)
            } catch (e: Resources.NotFoundException) {
                // font resource unavailable; keep the current typeface
            }
        }

        // Only the seven Text_* styles listed have spacing dimens. Any other style yields -1,
        // which leaves firstBaselineToTopHeight unchanged.
        val firstBaselineToTopHeightDimenId =
            when (type.style) {
                R.style.Text_H1 -> R.dimen.H1_firstBaselineToTopHeight
                R.style.Text_H2 -> R.dimen.H2_firstBaselineToTopHeight
                R.style.Text_H3 -> R.dimen.H3_firstBaselineToTopHeight
                R.style.Text_H4 -> R.dimen.H4_firstBaselineToTopHeight
                R.style.Text_Body1 -> R.dimen.Body1_firstBaselineToTopHeight
                R.style.Text_Body2 -> R.dimen.Body2_firstBaselineToTopHeight
                R.style.Text_Caption -> R.dimen.Caption_firstBaselineToTopHeight
                else -> -1
            }
        if (firstBaselineToTopHeightDimenId != -1) {
            firstBaselineToTopHeight = context.resources.getDimensionPixelSize(firstBaselineToTopHeightDimenId)
        }

        // Uses the same mapping as above for the bottom spacing, where -1 again leaves the current
        // value.
        val lastBaselineToBottomHeightDimenId =
            when (type.style) {
                R.style.Text_H1 -> R.dimen.H1_lastBaselineToBottomHeight
                R.style.Text_H2 -> R.dimen.H2_lastBaselineToBottomHeight
                R.style.Text_H3 -> R.dimen.H3_lastBaselineToBottomHeight
                R.style.Text_H4 -> R.dimen.H4_lastBaselineToBottomHeight
                R.style.Text_Body1 -> R.dimen.Body1_lastBaselineToBottomHeight
                R.style.Text_Body2 -> R.dimen.Body2_lastBaselineToBottomHeight
                R.style.Text_Caption -> R.dimen.Caption_lastBaselineToBottomHeight
                else -> -1
            }
        if (lastBaselineToBottomHeightDimenId != -1) {
            lastBaselineToBottomHeight = context.resources.getDimensionPixelSize(lastBaselineToBottomHeightDimenId)
        }

        // Strike-through is only ever added here, never cleared. Calling setType with a plain type
        // after a strike type therefore keeps the line.
        when (type) {
            Type.CAPTION_REGULAR_STRIKE,
            Type.BODY2_REGULAR_STRIKE -> {
                // OR-ing the flag keeps the paint flags already set.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            else -> {}
        }
    }
}
