/*
 * Defines order-history analytics events as EventDescriptor subtypes whose eventName comes through
 * the sealed constructor. The four tab and icon events take their name as a defaulted constructor
 * argument and report an empty eventData map. The commission-promo and record-details events use a
 * fixed name and a map with screen_name and, for the promo events, order fields.
 */
package app.driver

sealed class OrderHistoryEvent(override val eventName : String) : EventDescriptor {
    companion object

    /**
     * Because the name is a defaulted parameter, CompletedOrdersTapped() reports
     * "completed_orders_tapped", but CompletedOrdersTapped("x") reports "x", and that name also
     * takes part in data-class equality.
     */
    data class CompletedOrdersTapped(val completedEventName : String = "completed_orders_tapped") : OrderHistoryEvent(completedEventName) {
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>()
    }

    data class OngoingOrdersTapped(val ongoingEventName : String = "ongoing_orders_tapped") : OrderHistoryEvent(ongoingEventName) {
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>()
    }

    data class CancelledOrdersTapped(val eventName5 : String = "cancelled_orders_tapped") : OrderHistoryEvent(eventName5) {
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>()
    }

    data class RecordIconTapped(val eventName4 : String = "record_icon_tapped") : OrderHistoryEvent(eventName4) {
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>()
    }

    /**
     * Here screen_name and promo_type are fixed, whereas CommissionPromoViewed takes both from the
     * caller.
     */
    data class CommissionPromoTapped(val orderStatus: Int) : OrderHistoryEvent("commission_promo_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "taken_order_details",
                "order_status" to orderStatus,
                "promo_type" to "sticker"
            )
    }

    data class CommissionPromoViewed(val screenName: String, val orderStatus: Int, val promoType: String) : OrderHistoryEvent("commission_promo_viewed") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
                "order_status" to orderStatus,
                "promo_type" to promoType
            )
    }

    data class RecordDetailsViewed(val screenName: String) : OrderHistoryEvent("record_details_viewed") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName
            )
    }
}
