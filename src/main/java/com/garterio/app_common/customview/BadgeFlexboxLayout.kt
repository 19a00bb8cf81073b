/*
 * Rebuilds this flex layout as a single row of large, neutral, low-priority badges, one per entry
 * in the given list. setUIData clears old children first, reapplies the row, wrap, line limit and
 * divider settings, then adds the badges in list order. Each call replaces the previous content.
 */
package com.garterio.app_common.customview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.driver.OrderBadgesBuilder
import app.driver.Visibility
import com.components.badge.CommonBadgeView
import com.garterio.app_common.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

public class BadgeFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FlexboxLayout(context, attributeSet) {

    private val self: BadgeFlexboxLayout
        get() = this

    fun setUIData(data: List<OrderBadgesBuilder.BadgesUIData>) {
        // Clearing first makes repeated calls replace the badges rather than append to them; an
        // empty list leaves the layout empty.
        self.removeAllViews()
        configureDividers()
        addBadges(data)
    }

    private fun addBadges(data: List<OrderBadgesBuilder.BadgesUIData>) {
        data.forEach { badge ->

            // Only a visible icon supplies a resource; -1 means no icon
            val iconRes = (badge.icon as? Visibility.Visible)
                ?.value
                ?.toInt()
                ?: -1

            // The positional false argument is passed as given to CommonBadgeView.
            val badgeView = CommonBadgeView(
                context,
                badge.text,
                CommonBadgeView.Size.LARGE,
                CommonBadgeView.Type.NEUTRAL,
                false,
                CommonBadgeView.Priority.LOW,
                iconRes
            )

            badgeView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            // Each badge gets a fresh, unique view id.
            badgeView.id = generateViewId()

            self.addView(badgeView)
        }
    }

    private fun configureDividers() {
        val divider =
            ContextCompat.getDrawable(context, R.drawable.app_common_badges_divider)

        self.apply {
            maxLine = 1
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            // Only the vertical divider is set, so the drawable separates badges placed side by
            // side in the row.
            dividerDrawableVertical = divider
            // SHOW_DIVIDER_MIDDLE draws dividers only between badges, never before the first or
            // after the last.
            setShowDivider(SHOW_DIVIDER_MIDDLE)
        }
    }
}
