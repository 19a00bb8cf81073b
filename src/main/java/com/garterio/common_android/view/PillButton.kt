/*
 * A pill-shaped button whose inflated layout holds an icon and a text label, with its enabled look
 * switched by setAvailability. Outside edit mode, the constructor reads XML attributes to set the
 * initial state, width, text and icon. Click listeners and the enabled flag go on binding.rootView
 * rather than on this ConstraintLayout.
 */
package com.garterio.common_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.driver.PillButtonBinding
import app.driver.setImageTint
import com.garterio.app_common.R
import com.google.android.material.textview.MaterialTextView

class PillButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflated with attachToRoot set to true, so the button layout becomes a child of this view.
     */
    private val binding: PillButtonBinding =
        PillButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    private var stillClickableWhenDisabled: Boolean = false
    /**
     * Kept separately because the root's isEnabled may stay true while the button shows as
     * disabled.
     */
    private var enabled = true

    val btnIcon: AppCompatImageView get() = binding.buttonIcon
    val btnText: MaterialTextView get() = binding.buttonText
    val btnEnabled: Boolean get() = enabled

    init {
        if (!isInEditMode) {
            // defStyle is passed as the default style attribute; the typed array is recycled once
            // the values are applied.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonButton, defStyle, 0)
            applyAttributes(
                enabled = ta.getBoolean(R.styleable.CommonButton_btn_enabled, true),
                isFixedWidth = ta.getBoolean(R.styleable.CommonButton_isFixedWidth, true),
                stillClickable = ta.getBoolean(R.styleable.CommonButton_btnStillClickableWhenDisabled, false),
                textResId = ta.getResourceId(R.styleable.CommonButton_btn_text, 0),
                iconResId = ta.getResourceId(R.styleable.CommonButton_btn_icon, 0)
            )
            ta.recycle()
        }
    }

    private fun applyAttributes(enabled: Boolean, isFixedWidth: Boolean, stillClickable: Boolean, textResId: Int, iconResId: Int) {
        // Must be stored before setAvailability, which reads it to decide whether the root is
        // really disabled.
        stillClickableWhenDisabled = stillClickable
        setAvailability(enabled)

        val layoutParamsRoot = binding.rootView.layoutParams
        // The default of true makes the button fill its parent's width.
        if (isFixedWidth) {
            layoutParamsRoot.width = LayoutParams.MATCH_PARENT
        } else {
            layoutParamsRoot.width = LayoutParams.WRAP_CONTENT
        }

        // A resource id of 0 means the attribute is absent, so the layout's own text stays.
        if (textResId != 0) {
            btnText.text = context.getString(textResId)
        }

        // Without an icon the image view is GONE, so it takes no space beside the text.
        if (iconResId != 0) {
            btnIcon.visibility = View.VISIBLE
            btnIcon.setImageDrawable(ContextCompat.getDrawable(btnIcon.context, iconResId))
        } else {
            btnIcon.visibility = View.GONE
        }
    }

    fun setButtonOnClickListener(listener: OnClickListener) {
        binding.rootView.setOnClickListener(listener)
    }

    /**
     * With stillClickableWhenDisabled set, setAvailability(false) only swaps the background and
     * colours, and clicks still reach the listener. Without it, the root is disabled as well.
     */
    fun setAvailability(enabled: Boolean) {
        this.enabled = enabled
        if (!stillClickableWhenDisabled) {
            binding.rootView.isEnabled = this.enabled
        }
        binding.rootView.background =
            ContextCompat.getDrawable(context, if (this.enabled) R.drawable.shape_btn_pill_enabled else R.drawable.shape_btn_pill_disabled)
        btnIcon.setImageTint(ContextCompat.getColor(context, if (this.enabled) R.color.white else R.color.nobel_500))
        btnText.setTextColor(ContextCompat.getColor(context, if (this.enabled) R.color.white else R.color.mine_shaft_600))
    }
}
