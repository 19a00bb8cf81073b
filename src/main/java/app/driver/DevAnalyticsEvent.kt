/*
 * Defines a closed set of developer analytics events, each passing a fixed event name to
 * EventDescriptor and supplying its own payload map.
 */
package app.driver

sealed class DevAnalyticsEvent(override val eventName: String) : EventDescriptor {

    class FixedAnrErrorEvent(
        message: String,
    ) : DevAnalyticsEvent(eventName = "dev_fixed_anr_error") {
        override val eventData: Map<String, Any> = mutableMapOf(
            "anr_error_message" to message,
        )
    }

    /**
     * Shares the message key with FixedAnrErrorEvent, so only the event name tells the two ANR
     * cases apart.
     */
    class FixedAnrRunTaskErrorEvent(
        message: String,
    ) : DevAnalyticsEvent(eventName = "dev_fixed_anr_run_task_error") {
        override val eventData: Map<String, Any> = mutableMapOf(
            "anr_error_message" to message,
        )
    }

    class BreakHiddenApiFailedEvent : DevAnalyticsEvent(eventName = "dev_break_hidden_api_failed") {
        /**
         * Sends the event name with an empty payload.
         */
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    private companion object
}
