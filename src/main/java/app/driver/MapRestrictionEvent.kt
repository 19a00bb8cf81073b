/*
 * Map-restriction tracking events: a tap on a restriction and an error during a restriction API
 * call. Each subclass turns its constructor values into a fixed-key property map once, at
 * construction, and eventData returns that same map.
 */
package app.driver

sealed class MapRestrictionEvent(override val eventName: String) : TrackingEvent {
    companion object

    data class MapRestrictionTapped(
        private val screenName: String,
        private val orderStatus: Int,
        private val roadId: String,
        private val geofenceId: String
    ) : MapRestrictionEvent(eventName = "map_restriction_tapped") {
        /**
         * Keys are fixed strings that differ from the field names: roadId goes under "road_ids"
         * and orderStatus under "order_page_status", both passed through unchanged.
         */
        private val eventProperties = mapOf<String, Any>(
            "screen_name" to screenName,
            "order_page_status" to orderStatus,
            "road_ids" to roadId,
            "geofenceid" to geofenceId
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }

    data class MapRestrictionErrorEvent(
        private val screenName: String,
        private val apiType: String,
        private val errorType: String
    ) : MapRestrictionEvent(eventName = "map_restriction_error") {
        /**
         * All three values are non-null strings, so every key is always present.
         */
        private val eventProperties = mapOf<String, Any>(
            "screen_name" to screenName,
            "api_type" to apiType,
            "error_type" to errorType
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }
}
