package app.driver

import javax.inject.Inject

/**
 * Reports order flow events under the "order_flow_refactor" tag.
 */
class OrderFlowTracker @Inject constructor(private val tracker: DriverLogger) {

    /**
     * Every event is logged at error level, whatever the event.
     */
    fun trackOrderFlowEvent(event: String) {
        tracker.error("order_flow_refactor", event)
    }
}
