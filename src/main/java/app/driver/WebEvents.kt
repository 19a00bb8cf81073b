/*
 * Turns a web-sent string map into a tracking event named by its eventName entry, or empty if
 * absent.
 */
package app.driver

data class WebEvents(
    val data: Map<String, String>,
) : TrackingEvent {
    override val eventName: String = data.getOrDefault("eventName", "")

    override val eventData: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
        putAll(data)
    }
}
