/*
 * Wraps an attribution event request received from web content as a dev tracking event whose data
 * holds the requested name plus the forwarded attributes.
 */
package app.driver

sealed class MmpEvent(
    override val eventName: String
) : TrackingEvent {
    data class ReceivedMmpEventFromWeb(
        val mmpEventName: String,
        val eventAttr: Map<String, String>
    ) : MmpEvent("dev_received_web_mmp_tracking_request") {
        override val eventData: Map<String, Any> =
            mutableMapOf<String, Any>().apply {
                put("mmp_event_name", mmpEventName)
                // Runs after the name is put, so an attribute keyed mmp_event_name replaces it.
                putAll(eventAttr)
            }
    }
}
