/*
 * A badge view that shows a text label with an optional leading icon, styled by size, type, border
 * and priority. Both constructor paths inflate the same binding and then pass their values to
 * bindContent, which sets the text and the icon visibility before it applies the size and then the
 * colours. The size and colour steps read the icon's visibility, so the icon must be shown or
 * hidden first. Colours come from a lookup that maps type, border and priority to a background
 * drawable and one colour, which is used for the text and also tints the icon.
 */
package com.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.components.R
import app.driver.CommonBadgeBinding
import androidx.core.widget.TextViewCompat

class CommonBadgeView : ConstraintLayout {

    enum class Size {
        LARGE,
        SMALL;
    }

    enum class Type {
        BRAND,
        NEUTRAL,
        INFO,
        POSITIVE,
        WARNING,
        NEGATIVE;
    }

    enum class Priority {
        LOW,
        HIGH;
    }

    /**
     * Groups the values for one size: padding and icon size are pixel values read from dimension
     * resources, and fontType is a text appearance style resource id.
     */
    private data class SizeVariantAttributes(
        val padHorizontal: Int,
        val padVertical: Int,
        val iconSize: Int,
        val fontType: Int
    )

    private val binding: CommonBadgeBinding

    /**
     * Delegates to the three-argument constructor with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * With null attrs, every styled attribute takes its default: empty text, no icon, SMALL,
     * BRAND, no border and LOW.
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * Builds a badge from code; the values go straight to bindContent without reading any styled
     * attributes.
     */
    constructor(
        context: Context,
        text: String,
        size: Size,
        type: Type,
        withBorder: Boolean,
        priority: Priority,
        iconRes: Int
    ) : super(context) {
        // The binding must exist before bindContent runs, because every later step writes to its
        // views.
        binding = CommonBadgeBinding.inflate(LayoutInflater.from(this.context), this)
        bindContent(text, size, type, withBorder, priority, iconRes)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = CommonBadgeBinding.inflate(LayoutInflater.from(this.context), this)
        // defStyle is passed as the default style attribute, and 0 as the default style resource.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonBadgeView, defStyle, 0)
        val text = typedArray.getString(R.styleable.CommonBadgeView_badgeText).orEmpty()
        // A missing icon attribute yields -1, which bindContent treats as no icon.
        val iconRes = typedArray.getResourceId(R.styleable.CommonBadgeView_badgeLeadingIcon, -1)
        // The raw integer is mapped through sizeFromInt, so the attribute default 0 gives SMALL.
        val size = sizeFromInt(typedArray.getInt(R.styleable.CommonBadgeView_badgeSize, 0))
        val type = typeFromInt(typedArray.getInt(R.styleable.CommonBadgeView_badgeType, 0))
        val withBorder = typedArray.getBoolean(R.styleable.CommonBadgeView_badgeWithBorder, false)
        val priority = priorityFromInt(typedArray.getInt(R.styleable.CommonBadgeView_badgePriority, 0))
        // The typed array is not read after this point; only the extracted values reach
        // bindContent.
        typedArray.recycle()
        bindContent(text, size, type, withBorder, priority, iconRes)
    }

    private fun bindContent(
        text: String,
        size: Size,
        type: Type,
        withBorder: Boolean,
        priority: Priority,
        iconRes: Int
    ) {
        binding.badgeText.text = text

        // -1 means no leading icon was given
        if (iconRes != -1) {
            binding.badgeIcon.setImageResource(iconRes)
            binding.badgeIcon.isVisible = true
        } else {
            binding.badgeIcon.isGone = true
        }

        // Order matters: both calls check badgeIcon.isVisible, so a hidden icon gets neither a
        // size nor a tint.
        applySizeVariant(size)
        applyColors(type, withBorder, priority)
    }

    private fun applySizeVariant(size: Size) {
        val attrs = when (size) {
            Size.LARGE -> SizeVariantAttributes(
                padHorizontal = resources.getDimensionPixelSize(R.dimen.common_badge_view_padding_horizontal_large),
                padVertical = resources.getDimensionPixelSize(R.dimen.common_badge_view_padding_vertical_large),
                iconSize = resources.getDimensionPixelSize(R.dimen.common_badge_view_leading_icon_size_large),
                fontType = R.style.Common_UI_Text_Body2_medium
            )
            Size.SMALL -> SizeVariantAttributes(
                padHorizontal = resources.getDimensionPixelSize(R.dimen.common_badge_view_padding_horizontal_small),
                padVertical = resources.getDimensionPixelSize(R.dimen.common_badge_view_padding_vertical_small),
                iconSize = resources.getDimensionPixelSize(R.dimen.common_badge_view_leading_icon_size_small),
                fontType = R.style.Common_UI_Text_Caption_medium
            )
        }

        // The same horizontal padding goes on the left and right, and the same vertical padding on
        // the top and bottom. This replaces any padding that was set earlier.
        setPadding(attrs.padHorizontal, attrs.padVertical, attrs.padHorizontal, attrs.padVertical)

        binding.badgeIcon.apply {
            if (isVisible) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = attrs.iconSize
                    height = attrs.iconSize
                    // Assigning layoutParams again makes the view pick up the new width and
                    // height; changing the fields alone would not trigger a new layout.
                    layoutParams = this
                }
            }
        }
        // applyColors runs after this, so its text colour overrides any colour the appearance
        // style sets.
        TextViewCompat.setTextAppearance(binding.badgeText, attrs.fontType)
    }

    private fun applyColors(type: Type, withBorder: Boolean, priority: Priority) {
        val (bgRes, textColorRes) = resolveColors(type, withBorder, priority)
        // The drawable is set on the binding's root view, not on the text or icon.
        binding.root.background = ContextCompat.getDrawable(context, bgRes)
        binding.badgeText.setTextColor(ContextCompat.getColor(context, textColorRes))
        if (binding.badgeIcon.isVisible) {
            // The icon gets the same colour as the text, so the two always match.
            binding.badgeIcon.setColorFilter(ContextCompat.getColor(context, textColorRes))
        }
    }

    /**
     * Returns the background drawable id first and the text colour id second. For example, INFO
     * with no border and HIGH gives badge_info_high_bg with white. The border flag only changes
     * the drawable and never the colour. LOW uses the type's own colour and HIGH uses white,
     * except for WARNING, which uses mine_shaft_900 in all four cases.
     */
    private fun resolveColors(type: Type, withBorder: Boolean, priority: Priority): Pair<Int, Int> {
        return when (type) {
            Type.BRAND -> if (withBorder) {
                if (priority == Priority.LOW) R.drawable.badge_brand_low_border_bg to R.color.color_main
                else R.drawable.badge_brand_high_border_bg to R.color.white
            } else {
                if (priority == Priority.LOW) R.drawable.badge_brand_low_bg to R.color.color_main
                else R.drawable.badge_brand_high_bg to R.color.white
            }
            Type.NEUTRAL -> if (withBorder) {
                if (priority == Priority.LOW) R.drawable.badge_neutral_low_border_bg to R.color.mine_shaft_900
                else R.drawable.badge_neutral_high_border_bg to R.color.white
            } else {
                if (priority == Priority.LOW) R.drawable.badge_neutral_low_bg to R.color.mine_shaft_900
                else R.drawable.badge_neutral_high_bg to R.color.white
            }
            Type.INFO -> if (withBorder) {
                if (priority == Priority.LOW) R.drawable.badge_info_low_border_bg to R.color.picton_blue_700
                else R.drawable.badge_info_high_border_bg to R.color.white
            } else {
                if (priority == Priority.LOW) R.drawable.badge_info_low_bg to R.color.picton_blue_700
                else R.drawable.badge_info_high_bg to R.color.white
            }
            Type.POSITIVE -> if (withBorder) {
                if (priority == Priority.LOW) R.drawable.badge_positive_low_border_bg to R.color.mountain_meadows_600
                else R.drawable.badge_positive_high_border_bg to R.color.white
            } else {
                if (priority == Priority.LOW) R.drawable.badge_positive_low_bg to R.color.mountain_meadows_600
                else R.drawable.badge_positive_high_bg to R.color.white
            }
            Type.WARNING -> if (withBorder) {
                if (priority == Priority.LOW) R.drawable.badge_warning_low_border_bg to R.color.mine_shaft_900
                else R.drawable.badge_warning_high_border_bg to R.color.mine_shaft_900
            } else {
                if (priority == Priority.LOW) R.drawable.badge_warning_low_bg to R.color.mine_shaft_900
                else R.drawable.badge_warning_high_bg to R.color.mine_shaft_900
            }
            Type.NEGATIVE -> if (withBorder) {
                if (priority == Priority.LOW) R.drawable.badge_negative_low_border_bg to R.color.valencia_700
                else R.drawable.badge_negative_high_border_bg to R.color.white
            } else {
                if (priority == Priority.LOW) R.drawable.badge_negative_low_bg to R.color.valencia_700
                else R.drawable.badge_negative_high_bg to R.color.white
            }
        }
    }

    /**
     * 1 gives LARGE; 0 and any other value give SMALL.
     */
    private fun sizeFromInt(value: Int) = when (value) {
        0 -> Size.SMALL
        1 -> Size.LARGE
        else -> Size.SMALL
    }

    /**
     * 1 gives HIGH; 0 and any other value give LOW.
     */
    private fun priorityFromInt(value: Int) = when (value) {
        0 -> Priority.LOW
        1 -> Priority.HIGH
        else -> Priority.LOW
    }

    /**
     * Values 0 to 5 follow the declaration order of Type; any value outside that range falls back
     * to BRAND.
     */
    private fun typeFromInt(value: Int) = when (value) {
        0 -> Type.BRAND
        1 -> Type.NEUTRAL
        2 -> Type.INFO
        3 -> Type.POSITIVE
        4 -> Type.WARNING
        5 -> Type.NEGATIVE
        else -> Type.BRAND
    }
}
