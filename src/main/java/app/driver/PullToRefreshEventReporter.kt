/*
 * Sends pull-to-refresh and unmatched-order-detail counts, both tagged with city, os, wheel type
 * and market from the injected order and trip info.
 */
package app.driver

import javax.inject.Inject

class PullToRefreshEventReporter @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val appConfig: DriverTripInfo,
    private val orderInfo: DeliveryRequest
) : BaseEventReporter(analyticsTracker) {

    fun sendPullToRefresh() {
        val params = mutableMapOf<String, String>()
        params["city_id"] = orderInfo.title ?: ""
        params["os"] = "android"
        params["wheel_type"] = orderInfo.label
        params["market"] = appConfig.remark
        sendCount("pull_to_refresh", params = params)
    }

    fun sendOpenUnmatchedOrderDetail(bizLine: String?) {
        val params = mutableMapOf<String, String>()
        params["city_id"] = orderInfo.title ?: ""
        params["os"] = "android"
        params["wheel_type"] = orderInfo.label
        params["market"] = appConfig.remark
        // Only the unmatched-detail event carries biz_line. It is sent as a param, with null
        // turned into an empty string, while the tracker's own bizLine argument stays at its empty
        // default.
        params["biz_line"] = bizLine ?: ""
        sendCount("open_unmatched_order_detail", params = params)
    }

    companion object {
    }
}
