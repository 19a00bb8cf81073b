/*
 * Counts web page opens and JavaScript bridge traffic. Each event is tagged with the
 * DeliveryRequest title and label, the DriverTripInfo remark and a fixed android os tag.
 */
package com.garterio.common_android.monitor.impl

import app.driver.AnalyticsTracker
import app.driver.BaseEventReporter
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import javax.inject.Inject
class WebViewMonitor @Inject constructor(
    tracker: AnalyticsTracker,
    private val marketInfo: DriverTripInfo,
    private val sessionInfo: DeliveryRequest,
) : BaseEventReporter(tracker) {

    /**
     * Each value becomes the status tag, so a start and its outcome share one event name and
     * differ only by status.
     */
    enum class OpenAction(val value: String) {
        START("start"),
        SUCCESS("success"),
        FAILURE("failure")
    }

    fun reportOpen(url: String, action: OpenAction) {
        // substringBefore drops the query string, so a/b?c=1 is sent as a/b, and a url with no ?
        // is sent whole.
        sendCount("web_opened", params = mapOf(
            "url" to url.substringBefore("?"),
            "status" to action.value,
            "city_id" to (sessionInfo.title ?: ""),
            "os" to "android",
            "wheel_type" to sessionInfo.label,
            "market" to marketInfo.remark
        ))
    }

    /**
     * @param bridge The JavaScript Bridge identifier for the method call.
     */
    fun reportJsBridgeCall(bridge: String) {
        // The bridge name is sent whole, unlike the url in reportOpen.
        sendCount("web_jsbridge_call", params = mapOf(
            "bridge" to bridge,
            "city_id" to (sessionInfo.title ?: ""),
            "os" to "android",
            "wheel_type" to sessionInfo.label,
            "market" to marketInfo.remark
        ))
    }

    /**
     * @param callback The method name for the JavaScript callback.
     */
    fun reportJsBridgeCallback(callback: String) {
        sendCount("web_jsbridge_callback", params = mapOf(
            "callback" to callback,
            "city_id" to (sessionInfo.title ?: ""),
            "os" to "android",
            "wheel_type" to sessionInfo.label,
            "market" to marketInfo.remark
        ))
    }

    companion object
}
