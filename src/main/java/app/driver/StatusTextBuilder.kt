/*
 * Builds the one-line distance and travel-time text for an order card. The order's flow type picks
 * which feature flags apply and which fields are read. For ride-hailing orders, completed statuses
 * use actual values instead of estimated ones. Each part may be switched off or come out empty
 * when its field is null; the non-empty parts are joined, and if none remain the text is hidden.
 */
package app.driver

import android.content.Context
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.utils.roundAndFormatDistance
import javax.inject.Inject

class StatusTextBuilder @Inject constructor(
    private val context: Context,
    private val featureConfig: CommonConfigStore
) {
    /**
     * Builds status text from order information based on visibility settings.
     * Returns distance only, time only, or distance + time based on feature configuration.
     *
     * @param orderInfo Order information containing distance and time data
     * @return DisplayState with formatted text or Hidden state
     */
    fun buildStatusText(orderInfo: OrderInfo): DisplayState {
        // A cancelled order is hidden before any config flag is read.
        if (orderInfo.isCancelled) return DisplayState.Hidden

        val shouldShowDistance = showDistance(orderInfo)
        val shouldShowEta = showEstimatedTime(orderInfo)

        if (!shouldShowDistance && !shouldShowEta) {
            return DisplayState.Hidden
        }

        // A part whose flag is on can still be "" when its source field is null, so the checks
        // below look at the strings, not the flags.
        val distance = if (shouldShowDistance) formatDistance(orderInfo) else ""
        val time = if (shouldShowEta) formatTravelTime(orderInfo) else ""

        // When both parts exist, distance "X" and time "Y" give "X", a non-breaking space, "• Y".
        // The non-breaking space keeps the bullet on the same line as the distance.
        return when {
            distance.isEmpty() && time.isEmpty() -> DisplayState.Hidden
            distance.isNotEmpty() && time.isEmpty() -> DisplayState.Show(distance)
            distance.isEmpty() && time.isNotEmpty() -> DisplayState.Show(time)
            else -> DisplayState.Show("$distance\u00A0\u2022 $time")
        }
    }

    /**
     * UNKNOWN flow types never show distance, regardless of config.
     */
    private fun showDistance(orderInfo: OrderInfo): Boolean =
        when (orderInfo.orderFlowType) {
            OrderInfo.OrderFlowType.NORMAL_ORDER,
            OrderInfo.OrderFlowType.POOLED_ORDER -> featureConfig.isNormalOrderDistanceEnabled()
            OrderInfo.OrderFlowType.RIDE_HAILING -> featureConfig.isRideHailingDistanceEnabled()
            OrderInfo.OrderFlowType.UNKNOWN -> false
        }

    /**
     * Mirrors showDistance but reads the ETA flags.
     */
    private fun showEstimatedTime(orderInfo: OrderInfo): Boolean =
        when (orderInfo.orderFlowType) {
            OrderInfo.OrderFlowType.NORMAL_ORDER,
            OrderInfo.OrderFlowType.POOLED_ORDER -> featureConfig.isNormalOrderEtaEnabled()
            OrderInfo.OrderFlowType.RIDE_HAILING -> featureConfig.isRideHailingEtaEnabled()
            OrderInfo.OrderFlowType.UNKNOWN -> false
        }

    /**
     * Normal and pooled orders always use totalDistance. Ride hailing switches to
     * actualTravelDistance once isCompletedStatus is true. A null field becomes "" through
     * orEmpty().
     */
    private fun formatDistance(orderInfo: OrderInfo): String =
        when (orderInfo.orderFlowType) {
            OrderInfo.OrderFlowType.NORMAL_ORDER,
            OrderInfo.OrderFlowType.POOLED_ORDER -> orderInfo.totalDistance?.toLong()?.roundAndFormatDistance(context)
            OrderInfo.OrderFlowType.RIDE_HAILING -> {
                val distance = if (isCompletedStatus(orderInfo.status)) {
                    orderInfo.actualTravelDistance
                } else {
                    orderInfo.totalDistance
                }
                distance?.toLong()?.roundAndFormatDistance(context)
            }
            OrderInfo.OrderFlowType.UNKNOWN -> null
        }.orEmpty()

    /**
     * The status switch works like formatDistance: estimatedTravelTime before completion,
     * actualTravelTime after, for ride hailing only.
     */
    private fun formatTravelTime(orderInfo: OrderInfo): String =
        when (orderInfo.orderFlowType) {
            OrderInfo.OrderFlowType.NORMAL_ORDER,
            OrderInfo.OrderFlowType.POOLED_ORDER -> orderInfo.estimatedTravelTime?.toLong()?.formatDuration(context)
            OrderInfo.OrderFlowType.RIDE_HAILING -> {
                val time = if (isCompletedStatus(orderInfo.status)) {
                    orderInfo.actualTravelTime
                } else {
                    orderInfo.estimatedTravelTime
                }
                time?.toLong()?.formatDuration(context)
            }
            OrderInfo.OrderFlowType.UNKNOWN -> null
        }.orEmpty()

    /**
     * CUSTOMER_CONFIRMING and BILL_APPEAL count as completed here, together with the three
     * *COMPLETED statuses; every other status uses the estimated values.
     */
    private fun isCompletedStatus(status: OrderInfo.Status): Boolean =
        when (status) {
            OrderInfo.Status.COMPLETED,
            OrderInfo.Status.DRIVER_COMPLETED,
            OrderInfo.Status.ABNORMAL_COMPLETED,
            OrderInfo.Status.CUSTOMER_CONFIRMING,
            OrderInfo.Status.BILL_APPEAL -> true
            else -> false
        }
}
