/*
 * Dev event for a screenshot, passing action screenshot_taken and a params map to DevEvent.
 */
package app.driver

data class ScreenShotTakenEvent(
    val screenName: String,
    val webUrl: String?,
    val fragmentInfo: String?
    ) : DevEvent(
        action = "screenshot_taken",
        params = mutableMapOf<String, Any>("screen_name" to screenName).apply {
            /**
             * A null url or fragment info is left out rather than stored under its key.
             */
            webUrl?.let { put("url", it) }
            fragmentInfo?.let { put("fragment_info", it) }
        })
