/*
 * Counts a received push under an event name built from its type. The event is tagged with action,
 * city, os, wheel type, market and business line.
 */
package app.driver

import javax.inject.Inject

class PushReceivedEventReporter @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val appConfig: DriverTripInfo,
    private val orderInfo: DeliveryRequest
) : BaseEventReporter(analyticsTracker) {

    fun sendPushReceivedCount(action: String, eventType: String, bizLine: String?) {
        val params = mutableMapOf<String, String>()
        params["action"] = action
        params["city_id"] = orderInfo.title ?: ""
        params["os"] = "android"
        params["wheel_type"] = orderInfo.label
        params["market"] = appConfig.remark
        params["biz_line"] = bizLine ?: ""
        // For example, eventType "order" gives the event name "order_push_received_count".
        sendCount(String.format("%s_push_received_count", eventType), params = params)
    }

    companion object {
    }
}
