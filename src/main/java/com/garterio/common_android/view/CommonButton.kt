/*
 * A ConstraintLayout that inflates a text-plus-icon button and styles it from XML. The init block
 * reads the CommonButton styleable once and hands the values to applyAttributes. applyAttributes
 * sets margins, width, text and icon, then calls setType, which picks background, text color and
 * icon tint from the type and enabled flag. setType and setAvailability can be called later to
 * restyle. The still-clickable flag is fixed at inflation and decides whether disabling also
 * blocks clicks.
 */
package com.garterio.common_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.driver.CommonButtonBinding
import com.garterio.app_common.R
import com.garterio.utils.setMargin
import com.google.android.material.textview.MaterialTextView

@Deprecated("")
class CommonButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Values of the button_type attribute. setType's `when` handles only these three, so any other
     * value stores the flags but leaves background and colors as they were.
     */
    companion object {
        const val TYPE_PRIMARY = 0
        const val TYPE_SECONDARY = 1
        const val TYPE_CONTENT = 2
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view during
     * construction, before init runs.
     */
    private val binding =
        CommonButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    val btnIcon: AppCompatImageView get() = binding.btnIcon

    val btnText: MaterialTextView get() = binding.btnText

    /**
     * Set only from XML in applyAttributes. When true, setType never touches rootView.isEnabled,
     * so the click listener keeps firing while the button looks disabled.
     */
    private var stillClickableWhenDisabled = false

    /**
     * Remembered so setAvailability can re-run setType with the same type.
     */
    private var type = TYPE_PRIMARY

    private var _btnEnabled: Boolean = true
    val btnEnabled: Boolean get() = _btnEnabled

    init {
        _btnEnabled = true

        // In layout-editor previews the attributes are skipped, and the inflated layout's defaults
        // show.
        if (!isInEditMode) {
            context.obtainStyledAttributes(
                attrs, R.styleable.CommonButton, defStyleAttr, 0
            ).apply {
                applyAttributes(
                    buttonType = getInt(R.styleable.CommonButton_button_type, TYPE_PRIMARY),
                    isLarge = getBoolean(R.styleable.CommonButton_is_large, true),
                    enabled = getBoolean(R.styleable.CommonButton_btn_enabled, true),
                    isFixedWidth = getBoolean(R.styleable.CommonButton_isFixedWidth, true),
                    stillClickable = getBoolean(
                        R.styleable.CommonButton_btnStillClickableWhenDisabled, false
                    ),
                    textRes = getResourceId(R.styleable.CommonButton_btn_text, 0),
                    iconRes = getResourceId(R.styleable.CommonButton_btn_icon, 0),
                )
                // The TypedArray is recycled after all reads are done and must not be used after
                // this.
                recycle()
            }
        }
    }

    private fun applyAttributes(
        buttonType: Int,
        isLarge: Boolean,
        enabled: Boolean,
        isFixedWidth: Boolean,
        stillClickable: Boolean,
        @StringRes textRes: Int,
        @DrawableRes iconRes: Int
    ) {
        // This must be assigned before setType runs at the end of this method, because setType
        // reads it to decide whether to toggle isEnabled.
        stillClickableWhenDisabled = stillClickable

        // getDimension returns pixels as a Float, and toInt truncates; for example, 12.75 px
        // becomes 12.
        val whenLargeSize = resources.getDimension(R.dimen.common_button_margin_when_large).toInt()
        val whenSmallSize = resources.getDimension(R.dimen.common_button_margin_when_small).toInt()

        // The same margin goes on all four sides of the text. is_large defaults to true, so the
        // large margin applies when the attribute is absent.
        if (isLarge) {
            btnText.setMargin(
                leftMargin = whenLargeSize,
                topMargin = whenLargeSize,
                rightMargin = whenLargeSize,
                bottomMargin = whenLargeSize
            )
        } else {
            btnText.setMargin(
                leftMargin = whenSmallSize,
                topMargin = whenSmallSize,
                rightMargin = whenSmallSize,
                bottomMargin = whenSmallSize
            )
        }

        // isFixedWidth defaults to true, which gives MATCH_PARENT; false gives WRAP_CONTENT.
        binding.rootContainer.layoutParams.width = if (isFixedWidth) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT

        // 0 means the attribute was absent, and the text from the layout is kept.
        if (textRes != 0) {
            binding.btnText.text = context.getString(textRes)
        }

        // update icon
        val btnIcon = btnIcon
        // With no icon the view is GONE, so it takes no space next to the text.
        if (iconRes != 0) {
            btnIcon.visibility = View.VISIBLE
            btnIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    btnIcon.context,
                    iconRes
                )
            )
        } else {
            btnIcon.visibility = View.GONE
        }

        // Styling runs last because setType tints btnIcon.drawable, which is only non-null once
        // the icon has been set above.
        setType(buttonType, enabled)
    }

    /**
     * The listener goes on the same rootView whose isEnabled setType toggles. A disabled button
     * without the still-clickable flag therefore does not call it.
     */
    fun setButtonOnClickListener(listener: OnClickListener) {
        binding.rootView.setOnClickListener(listener)
    }

    /**
     * Stores type and enabled first, so a later setAvailability reuses this type.
     */
    fun setType(buttonType: Int, enabled: Boolean) {
        type = buttonType
        _btnEnabled = enabled

        if (stillClickableWhenDisabled.not()) {
            binding.rootView.isEnabled = enabled
        }

        when (type) {
            TYPE_PRIMARY -> {
                if (enabled) {
                    binding.rootContainer.background =
                        ContextCompat.getDrawable(context, R.drawable.enabled_primary_btn_bg)
                } else {
                    binding.rootContainer.background =
                        ContextCompat.getDrawable(context, R.drawable.disabled_primary_btn_bg)
                }

                binding.btnText.setTextColor(
                    if (enabled) {
                        ContextCompat.getColor(context, R.color.white)
                    } else {
                        ContextCompat.getColor(context, R.color.mine_shaft_600)
                    }
                )

                // The safe call skips tinting when no icon drawable was set.
                binding.btnIcon.drawable?.setTint(
                    if (enabled) {
                        ContextCompat.getColor(context, R.color.white)
                    } else {
                        ContextCompat.getColor(context, R.color.nobel_500)
                    }
                )
            }

            TYPE_SECONDARY -> {
                if (enabled) {
                    binding.rootContainer.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_btn_secondary_enabled)
                } else {
                    binding.rootContainer.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_btn_secondary_disabled)
                }

                // When enabled, text uses a color state list so it can follow the view's state;
                // when disabled, it uses one fixed color.
                btnText.apply {
                    if (enabled) {
                        setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.app_common_btn_content_color
                            )
                        )
                    } else {
                        setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_500))
                    }
                }

                btnIcon.apply {
                    if (enabled) {
                        drawable?.setTintList(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.app_common_btn_content_color
                            )
                        )
                    } else {
                        drawable?.setTint(ContextCompat.getColor(context, R.color.nobel_400))
                    }
                }
            }

            TYPE_CONTENT -> {
                // The content type has no background at all; only text and icon colors change with
                // the enabled flag.
                binding.rootContainer.background = null

                btnText.apply {
                    if (enabled) {
                        setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.app_common_btn_content_color
                            )
                        )
                    } else {
                        setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_500))
                    }
                }

                btnIcon.apply {
                    if (enabled) {
                        drawable?.setTintList(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.app_common_btn_content_color
                            )
                        )
                    } else {
                        drawable?.setTint(ContextCompat.getColor(context, R.color.nobel_400))
                    }
                }
            }
        }
    }

    /**
     * For example, after setType(TYPE_SECONDARY, true), calling setAvailability(false) runs
     * setType(TYPE_SECONDARY, false). That gives the secondary disabled shape, mine_shaft_500 text
     * and a nobel_400 icon.
     */
    fun setAvailability(enabled: Boolean) {
        setType(type, enabled)
    }
}
