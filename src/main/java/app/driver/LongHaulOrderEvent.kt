package app.driver

/**
 * Each subclass fixes its event name here and supplies its own property map as eventData.
 */
sealed class LongHaulOrderEvent(override val eventName: String) : TrackingEvent {

    companion object

    data class ViewOngoingOrderTapped(val orderId: String) :
        LongHaulOrderEvent(eventName = "view_ongoing_order_tapped") {

        /**
         * Built once at construction, so every read of eventData returns this same map.
         */
        private val eventProperties = mapOf<String, Any>(
            "order_id" to orderId
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }

    data class ViewCanceledOrderTapped(val orderId: String) :
        LongHaulOrderEvent(eventName = "view_canceled_order_tapped") {

        private val eventProperties = mapOf<String, Any>(
            "order_id" to orderId
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }

    /**
     * The fields are private, so they leave the class only through eventData, toString and
     * equality.
     */
    data class LongHaulOrderDetailsBannerViewed(
        private val screenName: String,
        private val orderId: String,
    ) : LongHaulOrderEvent(eventName = "long_haul_order_details_banner_viewed") {
        private val eventProperties = mapOf<String, Any>(
            "screen_name" to screenName,
            "order_id" to orderId
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }

    data class LongHaulOrderCanceledDialogViewed(
        private val isIntercityPaired: Boolean,
        private val orderId: String
    ) : LongHaulOrderEvent(eventName = "long_haul_order_canceled_dialog_viewed") {
        /**
         * The Boolean is sent as is, unlike MissionEvent, which turns its flag into 1 or 0.
         */
        private val eventProperties = mapOf<String, Any>(
            "is_intercity_paired" to isIntercityPaired,
            "order_id" to orderId
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }
}
