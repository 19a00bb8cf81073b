/*
 * Turns order details into display strings and pixel sizes, using the injected Context's string
 * and dimension resources. The three methods are independent and share no state beyond that
 * Context.
 */
package app.driver

import android.content.Context
import com.garterio.driver.module_home.R
import com.garterio.global.driver.common.entity.OrderInfo
import java.time.ZonedDateTime
import javax.measure.quantity.Length
import javax.inject.Inject
import tec.units.ri.AbstractQuantity

class OrderDetailFormatter @Inject constructor(
    private val context: Context,
) {
    /**
     * Immediate orders show a fixed title in place of a time, and every other time state shows the
     * locale-formatted pick-up time.
     */
    fun getPickUpTimeText(state: OrderInfo.TimeState, time: ZonedDateTime): String {
        return if (state == OrderInfo.TimeState.IMMEDIATE) {
            context.getString(R.string.order_detail_immediate_order_title)
        } else {
            time.formatDateTimeWithLocale(context, null)
        }
    }

    fun getDistanceText(distance: AbstractQuantity<Length>?): String {
        // A null distance means it is not known yet, so a "calculating" text is shown in place of
        // a number.
        return if (distance == null) {
            context.getString(R.string.app_common_order_distance_calculating)
        } else if (distance >= DistanceConstants.DEFAULT_RADIUS) {
            // Distances at or beyond the default radius are shown as the radius itself
            val approx = UnitFormatter.formatApprox(DistanceConstants.DEFAULT_RADIUS, context)
            context.getString(R.string.order_detail_pick_up_distance, approx)
        } else {
            val text = UnitFormatter.formatDistance(distance, context)
            context.getString(R.string.order_detail_pick_up_distance, text)
        }
    }

    /**
     * The combined immediate-and-tier-pricing case is tested first, because the immediate-only
     * branch below would otherwise catch it and pick the smaller layout.
     */
    fun getAppBarCollapsedHeight(state: OrderInfo.TimeState, hasTierPricing: Boolean): Int {
        val spaceInDp = when {
            state == OrderInfo.TimeState.IMMEDIATE && hasTierPricing ->
                R.dimen.home_order_detail_appbar_non_collapse_with_distance_text_with_tier_pricing
            state == OrderInfo.TimeState.IMMEDIATE ->
                R.dimen.home_order_detail_appbar_non_collapse_with_distance_text
            hasTierPricing ->
                R.dimen.home_order_detail_appbar_non_collapse_with_tier_pricing
            else ->
                R.dimen.home_order_detail_appbar_non_collapse
        }
        // The chosen dimension resource is converted to an integer pixel size for the current
        // display.
        return context.resources.getDimensionPixelSize(spaceInDp)
    }
}
