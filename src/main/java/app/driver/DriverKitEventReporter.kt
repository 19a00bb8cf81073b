/*
 * Reports driver-kit events: one photo count tagged with its case, and timing summaries for the AI
 * flow, tagged by type, and for the manual and old flows, untagged. Callers choose the stage pair
 * by method name, and the value is sent as given.
 */
package app.driver

class DriverKitEventReporter(analyticsTracker: AnalyticsTracker) :
    BaseEventReporter(analyticsTracker) {

    companion object {
    }

    fun sendTakePhoto(case: String) {
        // Relies on the default count value of 1, so each call adds one.
        sendCount("driverKit_take_photo", params = mutableMapOf("case" to case))
    }

    fun sendAiStartToConfirm(`val`: Float, type: String) {
        sendSummary("driverKit_ai_start_to_confirm", `val`, mutableMapOf("type" to type))
    }

    fun sendAiConfirmToSubmit(`val`: Float, type: String) {
        sendSummary("driverKit_ai_confirm_to_submit", `val`, mutableMapOf("type" to type))
    }

    fun sendAiStartToSubmit(`val`: Float, type: String) {
        sendSummary("driverKit_ai_start_to_submit", `val`, mutableMapOf("type" to type))
    }

    fun sendManualStartToSubmit(`val`: Float) {
        sendSummary("driverKit_manual_start_to_submit", `val`, null)
    }

    fun sendOldStartToSubmit(`val`: Float) {
        sendSummary("driverKit_old_start_to_submit", `val`, null)
    }

    // The view model measures with uptime millis (Long); the summaries go out as Float.
    fun sendAiStartToConfirm(`val`: Long, type: String) = sendAiStartToConfirm(`val`.toFloat(), type)

    /**
     * Kotlin picks these Long overloads by argument type. toFloat keeps whole millis exact only up
     * to 16,777,216 (about 4.7 hours) and rounds larger values.
     */
    fun sendAiConfirmToSubmit(`val`: Long, type: String) = sendAiConfirmToSubmit(`val`.toFloat(), type)

    fun sendAiStartToSubmit(`val`: Long, type: String) = sendAiStartToSubmit(`val`.toFloat(), type)
}
