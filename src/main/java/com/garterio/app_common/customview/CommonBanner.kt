/*
 * A status banner view that inflates its own layout and is styled by a Type, Priority and Action
 * chosen by the caller. setStatus looks up colors and icons in nested maps keyed first by Type and
 * then by Priority. It then tints the background, the leading icon and an optional trailing action
 * icon, and sets the title and body text colors. setContent fills or hides the two text views
 * independently. Both setters work on the binding created in the constructor, so they can be
 * called in any order and repeatedly after construction.
 */
package com.garterio.app_common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garterio.app_common.R
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.BannerBinding
import app.driver.ClickTracker
import app.driver.TrackingPolicy as ViewConfig

@Deprecated("")
@ViewConfig(enabled = false)
class CommonBanner(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Assigned by initView during construction, before any public method can run.
     */
    private lateinit var binding: BannerBinding

    /**
     * Every Type maps to a color for both priorities, so the double lookup in setStatus finds a
     * value for each enum pair; INFORMATIVE stays white either way.
     */
    private val backgroundColors = mapOf(
        Type.POSITIVE to mapOf(Priority.LOW to R.color.mountain_meadows_050, Priority.HIGH to R.color.mountain_meadows_600),
        Type.NEUTRAL to mapOf(Priority.LOW to R.color.picton_blue_050, Priority.HIGH to R.color.picton_blue_700),
        Type.WARNING to mapOf(Priority.LOW to R.color.secondary_050, Priority.HIGH to R.color.secondary_700),
        Type.NEGATIVE to mapOf(Priority.LOW to R.color.valencia_050, Priority.HIGH to R.color.valencia_700),
        Type.INFORMATIVE to mapOf(Priority.LOW to R.color.white, Priority.HIGH to R.color.white)
    )

    private val iconResources = mapOf(
        Type.POSITIVE to mapOf(Priority.LOW to R.drawable.status_tick_outline_thick, Priority.HIGH to R.drawable.status_tick_outline_thick),
        Type.NEUTRAL to mapOf(Priority.LOW to R.drawable.content_bulb_outline_thick, Priority.HIGH to R.drawable.content_bulb_outline_thick),
        Type.WARNING to mapOf(Priority.LOW to R.drawable.alerts_warning_fill_thick, Priority.HIGH to R.drawable.alerts_warning_outline_thick),
        Type.NEGATIVE to mapOf(Priority.LOW to R.drawable.alerts_warning_fill_thick, Priority.HIGH to R.drawable.alerts_warning_outline_thick),
        Type.INFORMATIVE to mapOf(Priority.LOW to R.drawable.communication_speaker_outline_thick, Priority.HIGH to R.drawable.communication_speaker_outline_thick)
    )

    /**
     * These colors only tint the leading icon; the title and body colors are chosen separately at
     * the end of setStatus.
     */
    private val textColors = mapOf(
        Type.POSITIVE to mapOf(Priority.LOW to R.color.nobel_700, Priority.HIGH to R.color.white),
        Type.NEUTRAL to mapOf(Priority.LOW to R.color.nobel_700, Priority.HIGH to R.color.white),
        Type.WARNING to mapOf(Priority.LOW to R.color.secondary_700, Priority.HIGH to R.color.white),
        Type.NEGATIVE to mapOf(Priority.LOW to R.color.valencia_400, Priority.HIGH to R.color.white),
        Type.INFORMATIVE to mapOf(Priority.LOW to R.color.global_primary_500, Priority.HIGH to R.color.global_primary_500)
    )

    /**
     * NONE has no entry because setStatus hides the action image instead of looking it up.
     */
    private val actionIcons = mapOf(
        Action.INTERACTIVE to R.drawable.arrows_chevronright_outline_thick,
        Action.DISMISS to R.drawable.content_closeb_outline_thick
    )

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the parent attaches the inflated views directly to the banner.
        binding = BannerBinding.inflate(LayoutInflater.from(context), this)
        // Uses 16 horizontally and 8 vertically, each passed through GlobalUtils.dip2px with this
        // view's context.
        setPadding(
            GlobalUtils.dip2px(context, 16f),
            GlobalUtils.dip2px(context, 8f),
            GlobalUtils.dip2px(context, 16f),
            GlobalUtils.dip2px(context, 8f)
        )
    }

    private fun setIconTinted(@DrawableRes drawable: Int, @ColorRes color: Int) {
        // If getDrawable returns null, the icon image is cleared rather than tinted.
        val d = ContextCompat.getDrawable(context, drawable)
        d?.setTint(ContextCompat.getColor(context, color))
        binding.iconImage.setImageDrawable(d)
    }

    private fun setActionIcon(
        @DrawableRes drawable: Int,
        priority: Priority,
        isDismiss: Boolean,
        isInformative: Boolean,
    ) {
        val d = ContextCompat.getDrawable(context, drawable)
        // Informative banners get the dark tint regardless of priority; otherwise LOW gives
        // nobel_700 and HIGH gives white, e.g. WARNING with HIGH yields a white icon.
        val colorRes = when {
            isInformative -> R.color.mine_shaft_900
            priority == Priority.LOW -> R.color.nobel_700
            else -> R.color.white
        }
        d?.setTint(ContextCompat.getColor(context, colorRes))
        // Only DISMISS installs a click listener; it reports the click to ClickTracker and then
        // hides the whole banner.
        if (isDismiss) {
            binding.actionImage.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                hideBanner()
            }
        }
        binding.actionImage.setImageDrawable(d)
    }

    private fun hideBanner() {
        // GONE removes the banner from layout, so surrounding views take its space.
        this.visibility = View.GONE
    }

    private fun applyBackgroundTint(@ColorRes color: Int) {
        // The shape always comes from app_common_banner_bg; only its tint changes per status.
        val drawable = ContextCompat.getDrawable(context, R.drawable.app_common_banner_bg)
        drawable?.setTint(ContextCompat.getColor(context, color))
        this.background = drawable
    }

    // Set the status of the banner
    fun setStatus(
        type: Type = Type.POSITIVE,
        action: Action = Action.NONE,
        priority: Priority = Priority.LOW,
    ) {
        // Background color
        backgroundColors[type]?.get(priority)?.let { applyBackgroundTint(it) }

        // Icon and Tinting
        iconResources[type]?.get(priority)?.also { iconRes ->
            textColors[type]?.get(priority)?.also { tintColor ->
                setIconTinted(iconRes, tintColor)
            }
        }

        // Action Handling
        if (action == Action.NONE) {
            binding.actionImage.visibility = View.GONE
        } else {
            binding.actionImage.visibility = View.VISIBLE
            // For DISMISS the icon is the close glyph, and tapping it hides the banner; for
            // INTERACTIVE it is the chevron, and no listener is set here.
            actionIcons[action]?.also { iconRes ->
                setActionIcon(iconRes, priority, action == Action.DISMISS, type == Type.INFORMATIVE)
            }
        }

        // Text Colors
        val textColor = if (type == Type.INFORMATIVE || priority == Priority.LOW) {
            // Mirrors the action tint rule, but LOW text uses mine_shaft_900 instead of nobel_700;
            // so NEGATIVE with LOW shows dark text beside a valencia_400 icon on a valencia_050
            // background.
            ContextCompat.getColor(context, R.color.mine_shaft_900)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
        binding.titleText.setTextColor(textColor)
        binding.bodyText.setTextColor(textColor)
    }

    fun setContent(title: String?, body: String?) {
        // isNullOrEmpty treats null and "" alike, so either one hides the title; e.g.
        // setContent("Saved", null) shows only the title, while a lone space still counts as
        // content.
        if (title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = title
        }

        if (body.isNullOrEmpty()) {
            binding.bodyText.visibility = View.GONE
        } else {
            binding.bodyText.visibility = View.VISIBLE
            binding.bodyText.text = body
        }
    }

    enum class Priority { HIGH, LOW }

    enum class Type { POSITIVE, NEUTRAL, WARNING, NEGATIVE, INFORMATIVE }

    enum class Action { NONE, INTERACTIVE, DISMISS }

    companion object
}
