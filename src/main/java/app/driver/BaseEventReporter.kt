/*
 * Routes subclass events to the tracker: counts go to logRevenueEvent with a default value of 1,
 * and summaries go to logPurchase; bizLine defaults to empty.
 */
package app.driver

abstract class BaseEventReporter(private val eventSink: AnalyticsTracker) {

    fun sendCount(eventName: String, value: Float = 1f, params: Map<String, String>?, bizLine: String = "") {
        eventSink.logRevenueEvent(eventName, value, params, bizLine)
    }

    fun sendSummary(eventName: String, value: Float, params: Map<String, String>?, bizLine: String = "") {
        eventSink.logPurchase(eventName, value, params, bizLine)
    }
}
