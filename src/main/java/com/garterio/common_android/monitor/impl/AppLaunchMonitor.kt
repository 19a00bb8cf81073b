/*
 * Reports app startup and app resume as counts through sendCount, which comes from
 * BaseEventReporter. Each count is tagged with the title and label of the injected
 * DeliveryRequest, the remark of DriverTripInfo, and a fixed android os tag.
 */
package com.garterio.common_android.monitor.impl

import app.driver.AnalyticsTracker
import app.driver.BaseEventReporter
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import javax.inject.Inject
class AppLaunchMonitor @Inject constructor(
    tracker: AnalyticsTracker,
    private val marketInfo: DriverTripInfo,
    private val sessionInfo: DeliveryRequest,
) : BaseEventReporter(tracker) {

    enum class Type(val label: String) {
        APP_LAUNCH("app_startup"),
        APP_RESUME("app_resume")
    }

    fun reportAppLifecycle(type: Type) {
        // A null title is sent as an empty string.
        sendCount(type.label, params = mapOf(
            "city_id" to (sessionInfo.title ?: ""),
            "os" to "android",
            "wheel_type" to sessionInfo.label,
            "market" to marketInfo.remark
        ))
    }
}
