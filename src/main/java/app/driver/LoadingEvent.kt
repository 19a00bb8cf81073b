/*
 * Models loading-related tracking events; each subclass hands a fixed event name to the sealed
 * parent and builds its payload from its constructor values.
 */
package app.driver

sealed class LoadingEvent(override val eventName: String) : TrackingEvent {
    data class LoadingTapped(val screenName: String) : LoadingEvent("loading_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
                "screen_name" to screenName
        )
    }

    data class LoadingFailed(val orderId: String, val orderStatus: Int, val screenName: String) : LoadingEvent("loading_failed") {
        /**
         * Keys follow declaration order, since mapOf keeps insertion order.
         */
        override val eventData: Map<String, Any?> = mapOf(
                "order_id" to orderId,
                "order_status" to orderStatus,
                "screen_name" to screenName
        )
    }
}
