/*
 * Location-service status events whose screen name is fixed per event rather than passed in. The
 * GPS flag is sent as 1 or 0, not as a boolean.
 */
package app.driver

sealed class LocationEvent(
    override val eventName: String,
) : EventDescriptor {
    data class LaunchGpsStatus(val gpsEnable: Boolean) : LocationEvent("location_service") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to "order_list",
            "gps_enable" to if (gpsEnable) 1 else 0,
        )
    }

    data class DeliveryGpsStatus(val gpsEnable: Boolean, val orderStatus: Int) :
        LocationEvent("delivery_location_service") {
        /**
         * The order status is added unchanged next to the GPS flag. For example, (true, 3) gives
         * gps_enable=1 and order_status=3.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to "taken_order_details",
            "gps_enable" to if (gpsEnable) 1 else 0,
            "order_status" to orderStatus,
        )
        companion object
    }
}
