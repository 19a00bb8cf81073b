/*
 * Tracking event for an opened web view, sending its url under key url.
 */
package app.driver

data class DevWebViewOpened(val url: String): DevTrackingEvent {
    override val eventName: String = "dev_webview_opened"
    override val eventData: Map<String, Any> = mapOf(
        "url" to url
    )
}
