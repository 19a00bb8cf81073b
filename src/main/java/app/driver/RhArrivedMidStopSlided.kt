/*
 * Tracking event for a mid-stop arrival slide, recording the screen name and whether the map was
 * shown.
 */
package app.driver

data class RhArrivedMidStopSlided(
    val screenName: String,
    val isMapShown: Boolean
) : TrackingEvent {
    override val eventName: String = "arrived_midstop_slided"
    override val eventData: Map<String, Any> = mutableMapOf(
        "screen_name" to screenName,
        "is_map_shown" to isMapShown
    )
}
