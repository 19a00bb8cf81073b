/*
 * An event descriptor for one error message, rebuilding a one-entry error_message map on each read
 * of its data.
 */
package app.driver

data class InitErrorEvent(
    override val eventName: String,
    @JvmField val errorMessage: String
) : EventDescriptor {

    override val eventData: Map<String, Any> get() {
        return mapOf("error_message" to errorMessage)
    }

    companion object
}
