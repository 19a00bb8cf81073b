/*
 * Sends one open_cs_chat count tagged with city, os, wheel type and market, read from the injected
 * order and trip info.
 */
package app.driver

import javax.inject.Inject

class OpenCsChatEventReporter @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val appConfig: DriverTripInfo,
    private val orderInfo: DeliveryRequest
) : BaseEventReporter(analyticsTracker) {

    fun sendOpenCsChat() {
        val params = mutableMapOf<String, String>()
        // A null title is sent as an empty string rather than left out.
        params["city_id"] = orderInfo.title ?: ""
        params["os"] = "android"
        params["wheel_type"] = orderInfo.label
        params["market"] = appConfig.remark
        sendCount("open_cs_chat", params = params)
    }

    companion object {
    }
}
