/*
 * Tracking events for the unloading confirmation page: a slide action and a failure. Each passes a
 * fixed event name to the sealed parent and builds eventData from its constructor values at
 * creation.
 */
package app.driver

/**
 * Unloading-confirmation events
 * Scene: unloading confirmation page
 */
sealed class UnloadingEvent(override val eventName: String) : EventDescriptor {

    data class UnloadingSlided(
        val orderStopPoint: String,
        val isUnderGraceLimit: Boolean,
        val isFarLocationOrder: Boolean,
        val screenName: String,
    ) : UnloadingEvent("unloading_slided") {
        /**
         * The two Boolean flags are sent as they are, under snake_case keys.
         */
        override val eventData: Map<String, Any> = mapOf(
            "order_stop_point" to orderStopPoint,
            "is_under_grace_limit" to isUnderGraceLimit,
            "is_far_location_order" to isFarLocationOrder,
            "screen_name" to screenName,
        )
    }

    data class UnloadingFailed(
        val orderId: String,
        val orderStatus: Int,
        val screenName: String,
    ) : UnloadingEvent("unloading_failed") {
        /**
         * orderStatus goes into the map as an Int, while orderId stays a String.
         */
        override val eventData: Map<String, Any> = mapOf(
            "order_id" to orderId,
            "order_status" to orderStatus,
            "screen_name" to screenName,
        )
    }

    companion object
}
