/*
 * Creates and refreshes the order summaries shown for display. createEmpty returns a blank time
 * and ID with all three badges hidden or off. updateSummary copies a summary: it converts the
 * order time from seconds to milliseconds, turns it into a zoned date-time and formats it for
 * recent dates. It also formats the display ID as a header and builds the badges from the
 * OrderInfo.
 */
package app.driver

import android.content.Context
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class OrderSummaryFactory @Inject constructor(
    private val context: Context,
    private val detailsMapper: OrderBadgesBuilder,
) {
    fun createEmpty(): OrderSummary {
        return OrderSummary(
            orderTime = "",
            displayId = "",
            details =
                BadgeDisplay(
                    showOrderTypeBadge = OrderTypeBadge.Hidden,
                    showMembershipPlanBadge = false,
                    showPriceBadge = PriceBadge.Hidden,
                ),
        )
    }

    fun updateSummary(summary: OrderSummary, info: OrderInfo): OrderSummary =
        summary.copy(
            orderTime =
                info.orderTime
                    .secondsToMillis()
                    .toZonedDateTime()
                    ?.formatRecentDateTime(context).toString(),
            displayId = info.displayId.formatHeader(),
            details = detailsMapper.buildBadgeState(info),
        )
}
