/*
 * Provides a banner view that lays out a tinted primary icon, a heading, a message and either an
 * action arrow or a dismiss control on a background chosen by type and border. The constructor
 * inflates the child views, and init reads the XML attributes and pushes them through the same
 * setters callers use. The type drives the background drawable and the default icon tint. The size
 * drives icon dimensions, text appearances and start margins. The size is set only in init, so the
 * public setters always lay out views for the size given in XML. setAction and setDismiss each
 * hide the other's control, so the last call decides which one shows.
 */
package com.components.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.driver.ClickTracker
import app.driver.CommonBannerBinding
import androidx.core.widget.TextViewCompat
import app.driver.Tracked
import com.components.R

@Tracked(enabled = false)
class CommonBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before init in declaration order, so every child view already
     * exists when init calls the setters.
     */
    private val binding: CommonBannerBinding = CommonBannerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Updated by setType and read by setIcon and init to pick the fallback icon tint.
     */
    private var bannerType: Type = Type.PRIMARY_NEUTRAL
    /**
     * Assigned only in init; every later setter branches on it to choose dimensions and text
     * styles.
     */
    private var bannerSize: Size = Size.LARGE

    init {
        // Read with defStyleRes 0, so only the XML attributes and defStyleAttr theme values apply;
        // the array must be recycled once all reads are done.
        val attrsArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonBanner, defStyleAttr, 0)

        // This runs before the size is read, which is harmless because setType does not depend on
        // the size. If the inflated layout gives primaryIcon no drawable yet, the tint step is
        // skipped.
        setType(
            type = toBannerType(
                attrsArray.getInt(R.styleable.CommonBanner_bannerType, 0)
            ),
            withBorder = attrsArray.getBoolean(R.styleable.CommonBanner_bannerWithBorder, false)
        )
        // -1 marks an unset attribute. An explicit opaque white (0xFFFFFFFF, which is -1 as an
        // Int) cannot be told apart from unset and also falls back to the type color.
        val iconColor = attrsArray.getColor(R.styleable.CommonBanner_bannerPrimaryIconColor, -1).takeIf { it != -1 }
        // The size must be set before setPrimaryIcon, setHeading and setMessage run below, because
        // they size their views from it. For example, 1 gives SMALL, and a missing attribute gives
        // 0, which is LARGE.
        bannerSize = toBannerSize(attrsArray.getInt(R.styleable.CommonBanner_bannerSize, 0))
        // A missing icon attribute yields -1, which makes setPrimaryIcon hide the icon view.
        setPrimaryIcon(
            attrsArray.getResourceId(R.styleable.CommonBanner_bannerPrimaryIcon, -1),
            iconColor ?: getIconColor(bannerType)
        )
        // A missing heading becomes "", which is blank, so the heading view is hidden.
        setHeading(attrsArray.getString(R.styleable.CommonBanner_bannerHeading).orEmpty())
        setMessage(attrsArray.getString(R.styleable.CommonBanner_bannerMessage).orEmpty())

        attrsArray.recycle()
    }

    /**
     * The tint is reapplied to the current drawable, so any custom color set earlier through
     * setIcon or XML is replaced by the type's default color.
     */
    fun setType(
        type: Type,
        withBorder: Boolean
    ) {
        bannerType = type
        binding.root.setBackgroundResource(getBackgroundResource(type, withBorder))
        binding.primaryIcon.drawable?.setTint(getIconColor(type))
    }

    // An iconColor of -1 falls back to the default color of the current type.
    fun setIcon(@DrawableRes icon: Int, @ColorRes iconColor: Int = -1) {
        // iconColor is a color resource id, so it is resolved to a color int here. For example,
        // setIcon(icon) on a PRIMARY_INFORMATIVE banner tints with picton_blue_400.
        val resolvedColor = iconColor.takeIf { it != -1 }?.let {
            ContextCompat.getColor(context, it)
        } ?: getIconColor(bannerType)
        setPrimaryIcon(icon, resolvedColor)
    }

    /**
     * Takes an already resolved color int, unlike setIcon. An icon id of -1 hides the view instead
     * of clearing its drawable.
     */
    private fun setPrimaryIcon(@DrawableRes icon: Int, iconColor: Int) {
        if (icon != -1) {
            val drawable = ContextCompat.getDrawable(context, icon)

            drawable?.setTint(iconColor)
            binding.primaryIcon.setImageDrawable(drawable)
            binding.primaryIcon.isVisible = true
            // The icon is made square, using the large or small dimension to match the size chosen
            // in init.
            binding.primaryIcon.layoutParams = binding.primaryIcon.layoutParams.apply {
                when (bannerSize) {
                    Size.LARGE -> {
                        width = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_large)
                        height = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_large)
                    }
                    Size.SMALL -> {
                        width = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_small)
                        height = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_small)
                    }
                }
            }
        } else {
            binding.primaryIcon.isGone = true
        }
    }

    /**
     * Blank includes whitespace-only text, which also hides the heading. The cast below assumes
     * the heading's params are ConstraintLayout params, meaning it sits directly in this layout;
     * otherwise it throws.
     */
    fun setHeading(heading: String) {
        if (heading.isBlank()) {
            binding.heading.isGone = true
        } else {
            binding.heading.text = heading
            binding.heading.isVisible = true
            when (bannerSize) {
                Size.LARGE -> {
                    // setTextAppearance replaces the text styling, so any style from the layout
                    // XML for this view is overridden.
                    TextViewCompat.setTextAppearance(binding.heading, R.style.Common_UI_Text_Body2_bold)
                    binding.heading.layoutParams = binding.heading.layoutParams.apply {
                        (this as LayoutParams).marginStart = resources.getDimensionPixelSize(R.dimen.common_banner_margin_text_and_leading_icon_large)
                    }
                }
                Size.SMALL -> {
                    TextViewCompat.setTextAppearance(binding.heading, R.style.Common_UI_Text_Caption_bold)
                    binding.heading.layoutParams = binding.heading.layoutParams.apply {
                        (this as LayoutParams).marginStart = resources.getDimensionPixelSize(R.dimen.common_banner_margin_text_and_leading_icon_small)
                    }
                }
            }
        }
    }

    /**
     * Mirrors setHeading with regular-weight styles, so the heading and the message share the same
     * start margin for each size.
     */
    fun setMessage(message: String) {
        if (message.isBlank()) {
            binding.messageView.isGone = true
        } else {
            binding.messageView.text = message
            binding.messageView.isVisible = true
            when (bannerSize) {
                Size.LARGE -> {
                    TextViewCompat.setTextAppearance(binding.messageView, R.style.Common_UI_Text_Body2_regular)
                    binding.messageView.layoutParams = binding.messageView.layoutParams.apply {
                        (this as LayoutParams).marginStart = resources.getDimensionPixelSize(R.dimen.common_banner_margin_text_and_leading_icon_large)
                    }
                }
                Size.SMALL -> {
                    TextViewCompat.setTextAppearance(binding.messageView, R.style.Common_UI_Text_Caption_regular)
                    binding.messageView.layoutParams = binding.messageView.layoutParams.apply {
                        (this as LayoutParams).marginStart = resources.getDimensionPixelSize(R.dimen.common_banner_margin_text_and_leading_icon_small)
                    }
                }
            }
        }
    }

    /**
     * The whole banner becomes clickable, not just the arrow. A later call replaces the previous
     * listener, and the click is tracked before the action runs.
     */
    fun setAction(action: () -> Unit) {
        binding.dismissTappable.isGone = true
        binding.actionIcon.isVisible = true

        // The arrow uses the primary icon dimensions, so it matches the leading icon for each
        // size.
        binding.actionIcon.layoutParams = binding.actionIcon.layoutParams.apply {
            when (bannerSize) {
                Size.LARGE -> {
                    width = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_large)
                    height = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_large)
                }
                Size.SMALL -> {
                    width = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_small)
                    height = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_small)
                }
            }
        }

        binding.root.setOnClickListener {
            ClickTracker.onViewClicked(it)
            action.invoke()
        }
    }

    /**
     * The root click listener set by setAction is not removed here, so an earlier action still
     * fires when the banner body is tapped.
     */
    fun setDismiss(action: (() -> Unit)?) {
        binding.actionIcon.isGone = true
        binding.dismissTappable.isVisible = true
        binding.dismissIcon.isVisible = true

        when (bannerSize) {
            Size.LARGE -> {
                // Only the width of the tap area is changed; its height comes from the layout. The
                // tap area can be wider than the icon it contains.
                binding.dismissTappable.layoutParams = binding.dismissTappable.layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.common_banner_dismiss_tappable_width_large)
                }

                binding.dismissIcon.layoutParams = binding.dismissIcon.layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_large)
                    height = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_large)
                }
            }
            Size.SMALL -> {
                binding.dismissTappable.layoutParams = binding.dismissTappable.layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.common_banner_dismiss_tappable_width_small)
                }

                binding.dismissIcon.layoutParams = binding.dismissIcon.layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_small)
                    height = resources.getDimensionPixelSize(R.dimen.common_banner_primary_icon_size_small)
                }
            }
        }

        // The order is to track, run the optional action, then hide this whole banner; isGone here
        // refers to the banner, not the tapped view. A null action just hides the banner.
        binding.dismissTappable.setOnClickListener {
            ClickTracker.onViewClicked(it)
            action?.invoke()
            isGone = true
        }
    }

    /**
     * Five types times two border choices map to ten background drawables.
     */
    @DrawableRes
    private fun getBackgroundResource(type: Type, withBorder: Boolean): Int {
        return when (type) {
            Type.PRIMARY_NEUTRAL -> {
                if (withBorder) R.drawable.bg_common_banner_primary_neutral_border else R.drawable.bg_common_banner_primary_neutral
            }

            Type.PRIMARY_INFORMATIVE -> {
                if (withBorder) R.drawable.bg_common_banner_primary_informative_border else R.drawable.bg_common_banner_primary_informative
            }

            Type.PRIMARY_POSITIVE -> {
                if (withBorder) R.drawable.bg_common_banner_primary_positive_border else R.drawable.bg_common_banner_primary_positive
            }

            Type.PRIMARY_WARNING -> {
                if (withBorder) R.drawable.bg_common_banner_primary_warning_border else R.drawable.bg_common_banner_primary_warning
            }

            Type.PRIMARY_NEGATIVE -> {
                if (withBorder) R.drawable.bg_common_banner_primary_negative_border else R.drawable.bg_common_banner_primary_negative
            }
        }
    }

    /**
     * Returns a resolved color int. For example, PRIMARY_WARNING resolves to secondary_700.
     */
    @ColorInt
    private fun getIconColor(type: Type): Int {
        return ContextCompat.getColor(
            context,
            when (type) {
                Type.PRIMARY_NEUTRAL -> R.color.nobel_400
                Type.PRIMARY_INFORMATIVE -> R.color.picton_blue_400
                Type.PRIMARY_POSITIVE -> R.color.mountain_meadows_300
                Type.PRIMARY_WARNING -> R.color.secondary_700
                Type.PRIMARY_NEGATIVE -> R.color.valencia_400
            }
        )
    }

    /**
     * Values 0 to 4 follow the declaration order of Type. For example, 3 gives PRIMARY_WARNING,
     * and any unknown value falls back to PRIMARY_NEUTRAL.
     */
    private fun toBannerType(value: Int): Type {
        return when (value) {
            0 -> Type.PRIMARY_NEUTRAL
            1 -> Type.PRIMARY_INFORMATIVE
            2 -> Type.PRIMARY_POSITIVE
            3 -> Type.PRIMARY_WARNING
            4 -> Type.PRIMARY_NEGATIVE
            else -> Type.PRIMARY_NEUTRAL
        }
    }

    /**
     * 1 gives SMALL; 0 and any other value give LARGE.
     */
    private fun toBannerSize(value: Int): Size {
        return when (value) {
            0 -> Size.LARGE
            1 -> Size.SMALL
            else -> Size.LARGE
        }
    }

    /**
     * The size can only come from the bannerSize XML attribute, since no public setter changes it.
     */
    enum class Size {
        LARGE, SMALL
    }

    /**
     * Each constant selects a background pair in getBackgroundResource and a tint in getIconColor.
     */
    enum class Type {
        PRIMARY_NEUTRAL,
        PRIMARY_INFORMATIVE,
        PRIMARY_POSITIVE,
        PRIMARY_WARNING,
        PRIMARY_NEGATIVE,
    }

    companion object
}
