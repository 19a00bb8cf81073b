/*
 * Defines two analytics events for the location-sharing request on the order hall screen, both
 * under the name share_location_onduty. They differ only in the action value, viewed or tapped,
 * and each records the location status it is given.
 */
package app.driver

sealed class ShareLocationEvent(override val eventName: String = "share_location_onduty")
: EventDescriptor {
    data class RequestToShareLocationPageViewed(val locationStatus: String) : ShareLocationEvent() {
        override val eventData: MutableMap<String, Any> = mutableMapOf(

            "screen_name" to "order_hall",
            "action" to "viewed",
            "location_service" to locationStatus,
        )

    }

    data class RequestToShareLocationPageBtnTapped(val locationStatus: String) : ShareLocationEvent() {
        override val eventData: MutableMap<String, Any> = mutableMapOf(
            "screen_name" to "order_hall",
            "action" to "tapped",
            "location_service" to locationStatus,
        )
    }

    companion object
}
