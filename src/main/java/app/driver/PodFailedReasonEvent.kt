/*
 * Defines the tracking events for the failed-delivery reason screen; each subclass passes its own
 * fixed event name to the parent and builds its property map when it is created.
 */
package app.driver

sealed class PodFailedReasonEvent(override val eventName: String) : TrackingEvent {
    /** Holds the failed-reason screen's event names (RecordCallForms.kt). */
    companion object {}

    abstract override val eventData: Map<String, Any>

    /**
     * screen defaults to review_failed_delivery, the value the other two subclasses hard-code, so
     * a no-argument instance reports that same screen.
     */
    data class FailedReasonBackTapped(val screen: String = "review_failed_delivery") : PodFailedReasonEvent("pod_failed_reason_back_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class ReasonTapped(val reasonKey: String) : PodFailedReasonEvent("pod_failed_reason_option_tapped") {
        override val eventData = mapOf("screen_name" to "review_failed_delivery", "reason_option_selected" to reasonKey)
    }
    /**
     * Sends exactly the same property keys as ReasonTapped, so only the event name tells a
     * submission apart from a selection.
     */
    data class ReasonSubmitted(val reasonKey: String) : PodFailedReasonEvent("pod_failed_reason_submitted") {
        override val eventData = mapOf("screen_name" to "review_failed_delivery", "reason_option_selected" to reasonKey)
    }
}
