/*
 * Shows a driver status as a label with a tinted start icon and a background. DriverQualityStatus
 * groups the possible states as singleton objects under two interfaces, one for ban states and one
 * for rating states. setDriverQualityStatus maps each state to a string, text color, icon, icon
 * tint and background. applyStatusStyle then puts all five on the view in one go. The rating tints
 * reuse the colors DriverQualityProgressBar gives its segments, from mountain_meadows_300 for
 * excellent down to valencia_400 for poor and at-risk.
 */
package com.garterio.driver.module_personal_center.customview

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.garterio.driver.module_personal_center.R

import androidx.core.graphics.drawable.DrawableCompat
import app.driver.dpToPx

class DriverQualityTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {

    /**
     * The interfaces are plain, not sealed, so any class can implement them and the when below
     * cannot be checked for exhaustiveness.
     */
    interface DriverQualityStatus {
        interface BanStatus: DriverQualityStatus {
            object BannedStatus: BanStatus
            object SuspendedStatus: BanStatus
        }

        interface ProfileRatingStatus: DriverQualityStatus {
            object ExcellentStatus: ProfileRatingStatus
            object GoodStatus: ProfileRatingStatus
            object FairStatus: ProfileRatingStatus
            object PoorStatus: ProfileRatingStatus
            object AtRiskStatus: ProfileRatingStatus
        }
    }

    /**
     * The when is a statement with no else branch, so a status other than the seven objects listed
     * leaves the text, icon and background as they were.
     */
    fun setDriverQualityStatus(status: DriverQualityStatus) {
        when(status) {
            // Ban Statuses
            DriverQualityStatus.BanStatus.BannedStatus -> applyStatusStyle(
                context.getString(R.string.account_status_banned),
                R.color.white,
                R.drawable.content_stop_outline_thick,
                R.color.white,
                R.drawable.personal_driver_profile_ban_bg
            )
            // Differs from the banned style only in its string.
            DriverQualityStatus.BanStatus.SuspendedStatus -> applyStatusStyle(
                context.getString(R.string.account_status_suspended),
                R.color.white,
                R.drawable.content_stop_outline_thick,
                R.color.white,
                R.drawable.personal_driver_profile_ban_bg
            )

            // Rating Statuses

            DriverQualityStatus.ProfileRatingStatus.ExcellentStatus -> applyStatusStyle(
                context.getString(R.string.profile_status_label_excellent),
                R.color.mine_shaft_900,
                R.drawable.feedback_excellent_outline_thick,
                R.color.mountain_meadows_300,
                R.drawable.personal_driver_profile_rule_model_normal_bg
            )
            DriverQualityStatus.ProfileRatingStatus.GoodStatus -> applyStatusStyle(
                context.getString(R.string.profile_status_label_good),
                R.color.mine_shaft_900,
                R.drawable.feedback_good_outline_thick,
                R.color.global_primary_500,
                R.drawable.personal_driver_profile_rule_model_normal_bg
            )
            DriverQualityStatus.ProfileRatingStatus.FairStatus -> applyStatusStyle(
                context.getString(R.string.profile_status_label_fair),
                R.color.mine_shaft_900,
                R.drawable.feedback_fair_outline_thick,
                R.color.secondary_700,
                R.drawable.personal_driver_profile_rule_model_normal_bg
            )
            DriverQualityStatus.ProfileRatingStatus.PoorStatus -> applyStatusStyle(
                context.getString(R.string.profile_status_label_poor),
                R.color.mine_shaft_900,
                R.drawable.feedback_poor_outline_thick,
                R.color.valencia_400,
                R.drawable.personal_driver_profile_rule_model_normal_bg
            )
            // Shares the poor tint but uses a filled warning icon instead of a feedback icon.
            DriverQualityStatus.ProfileRatingStatus.AtRiskStatus -> applyStatusStyle(
                context.getString(R.string.profile_status_label_at_risk),
                R.color.mine_shaft_900,
                R.drawable.alerts_warning_fill_thick,
                R.color.valencia_400,
                R.drawable.personal_driver_profile_rule_model_normal_bg
            )
        }
    }

    /**
     * textColor and iconColor are color resource ids resolved here, not color ints.
     */
    private fun applyStatusStyle(text: String, textColor: Int, @DrawableRes iconId: Int, @ColorRes iconColor: Int, @DrawableRes background: Int) {
        // The icon is wrapped before tinting, and SRC_IN replaces its colors with iconColor while
        // keeping its shape; a missing drawable gives null, which clears the start slot.
        val icon = ContextCompat.getDrawable(context, iconId)?.let { DrawableCompat.wrap(it) }?.apply {
            DrawableCompat.setTint(this, ContextCompat.getColor(context, iconColor))
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            // Compound drawables set this way draw with their own bounds, so a fixed 16 dp square
            // is set before handing the icon over.
            setBounds(0, 0, 16.dpToPx(context), 16.dpToPx(context))
        }
        // The relative variant puts the icon at the start side, which is the right side in RTL
        // layouts.
        setCompoundDrawablesRelative(
            icon,
            null,
            null,
            null
        )
        setBackgroundResource(background)
        setText(text)
        setTextColor(ContextCompat.getColor(context, textColor))
    }
}
