/*
 * An event descriptor whose only data entry is the error message under error_message.
 */
package app.driver

data class ErrorEvent(
    override val eventName: String,
    @JvmField val errorMessage: String
) : EventDescriptor {

    override val eventData: Map<String, Any> get() = mapOf("error_message" to errorMessage)

    companion object
}
