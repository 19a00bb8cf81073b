/*
 * An event descriptor carrying one error message, exposed as the single error_message entry of its
 * data.
 */
package app.driver

data class ErrorReportEvent(
    override val eventName: String,
    @JvmField val errorMessage: String
) : EventDescriptor {

    override val eventData: Map<String, Any> get() {
        return mapOf("error_message" to errorMessage)
    }

    companion object
}
