/*
 * Tracks the tooltip view and dismiss events; each of the two subclasses fixes its event name and
 * reports the given screen unchanged as screen_name.
 */
package app.driver

sealed class PodTooltipEvent(override val eventName: String) : TrackingEvent {
    abstract override val eventData: Map<String, Any>

    data class PodTooltipsTriggered(val screen: String) : PodTooltipEvent("pod_tooltip_view") {
        override val eventData = mapOf("screen_name" to screen)
    }
    data class PodTooltipsDismissTapped(val screen: String) : PodTooltipEvent("pod_tooltip_dismiss_tapped") {
        override val eventData = mapOf("screen_name" to screen)
    }
}
