/*
 * A FrameLayout showing a square background and an icon. It reads the enabled, still-clickable and
 * icon attributes from the CommonButton styleable. init applies them once through applyAttributes,
 * which ends in setAvailability. setAvailability can be called again later to restyle the
 * background and icon tint and, unless the still-clickable flag is set, to change the root view's
 * enabled state.
 */
package com.garterio.common_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.driver.IconSquareButtonBinding
import com.garterio.app_common.R

class IconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        IconSquareButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    val btnIcon: AppCompatImageView get() = binding.icon

    /**
     * Fixed at inflation. It must be assigned before setAvailability runs, which is why
     * applyAttributes sets it first.
     */
    private var stillClickableWhenDisabled = false

    private var _btnEnabled: Boolean = true
    val btnEnabled: Boolean get() = _btnEnabled

    init {
        _btnEnabled = true

        if (!isInEditMode) {
            context.obtainStyledAttributes(
                attrs, R.styleable.CommonButton, defStyleAttr, 0
            ).apply {
                applyAttributes(
                    enabled = getBoolean(R.styleable.CommonButton_btn_enabled, true),
                    stillClickable = getBoolean(
                        R.styleable.CommonButton_btnStillClickableWhenDisabled, false
                    ),
                    iconRes = getResourceId(R.styleable.CommonButton_btn_icon, 0),
                )
                recycle()
            }
        }
    }

    private fun applyAttributes(
        enabled: Boolean,
        stillClickable: Boolean,
        @DrawableRes iconRes: Int
    ) {
        stillClickableWhenDisabled = stillClickable

        // update icon
        if (iconRes != 0) {
            // 0 means no icon attribute, and the icon from the layout is kept.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        }
        setAvailability(enabled)
    }

    /**
     * The listener sits on binding.root, the view whose isEnabled setAvailability toggles.
     */
    fun setButtonOnClickListener(listener: OnClickListener) {
        binding.root.setOnClickListener(listener)
    }

    fun setAvailability(enabled: Boolean) {
        _btnEnabled = enabled
        // The current background drawable is tinted nobel_050 only when the button is
        // still-clickable and disabled. Every other case loads app_common_icon_square_button_bg
        // into the background view.
        binding.bg.apply {
            if (stillClickableWhenDisabled && enabled.not()) {
                drawable.setTint(ContextCompat.getColor(context, R.color.nobel_050))
            } else {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.app_common_icon_square_button_bg))
            }
        }

        if (stillClickableWhenDisabled.not()) {
            binding.root.isEnabled = enabled
        }

        // When enabled, the icon uses a state list; when disabled, it uses a fixed nobel_500. The
        // safe call skips both when no drawable is set.
        btnIcon.apply {
            if (enabled) {
                drawable?.setTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.app_common_btn_content_color
                    )
                )
            } else {
                drawable?.setTint(ContextCompat.getColor(context, R.color.nobel_500))
            }
        }
    }
}
