package app.driver

/**
 * eventName is fixed per subclass and is what identifies the event downstream; two subclasses
 * sharing a name are indistinguishable once reported.
 */
sealed class OrderDetailAnalyticsEvent(
    override val eventName: String,
) : EventDescriptor {

    data class ClickOnRoute(val screenName: String, val stopType: String) :
        OrderDetailAnalyticsEvent(
            eventName = "click_on_route"
        ) {
        /**
         * eventData is a property initialised in the constructor, so the map reflects the values
         * passed at creation only.
         */
        override val eventData = mapOf("screen_name" to screenName, "stop_type" to stopType)
    }

    /**
     * screenName is a var, but eventData is built once at construction, so reassigning screenName
     * afterwards changes equals and toString yet not the reported payload. The same holds for
     * every var-based event here.
     */
    data class RemarksMaskBannerAppear(var screenName: String) :
        OrderDetailAnalyticsEvent("remarks_mask_banner_appear") {
        override val eventData = mapOf(
            "screen_name" to screenName,
        )
    }

    data class RemarksMaskBannerTapped(var screenName: String) :
        OrderDetailAnalyticsEvent("remarks_mask_banner_tapped") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class AddressMaskBannerTapped(var screenName: String) :
        OrderDetailAnalyticsEvent("address_mask_banner_tapped") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    /**
     * orderStatus stays an Int in the map, so the payload carries a number rather than a string,
     * unlike screenName and orderId.
     */
    data class PricingTooltipTapped(val orderId: String, val screenName: String, val orderStatus: Int) :
        OrderDetailAnalyticsEvent("pricing_tooltip_tapped") {
        override val eventData =
            mapOf("order_id" to orderId, "screen_name" to screenName, "order_status" to orderStatus)
    }

    /**
     * Carries the same keys as PricingTooltipTapped, so the two differ only by event name.
     */
    data class PricingTooltipViewed(val orderId: String, val screenName: String, val orderStatus: Int) :
        OrderDetailAnalyticsEvent("pricing_tooltip_viewed") {
        override val eventData =
            mapOf("order_id" to orderId, "screen_name" to screenName, "order_status" to orderStatus)
    }

    /**
     * latLong is passed through as a preformatted string; no coordinate formatting happens here.
     */
    data class SlideTakeOrder(
        val screenName: String,
        val latLong: String,
        val pickupType: Int,
        val isHighPrice: Boolean
    ) : OrderDetailAnalyticsEvent("slide_take_order") {
        override val eventData = mapOf(
            "screen_name" to screenName,
            "lat_long" to latLong,
            "pickup_type" to pickupType,
            "is_high_price" to isHighPrice
        )
    }

    data class SlideTakeOrderFailed(val screenName: String, val latLong: String, val pickupType: Int) :
        OrderDetailAnalyticsEvent(eventName = "slide_take_order_failed") {
        override val eventData =
            mapOf("screen_name" to screenName, "lat_long" to latLong, "pickup_type" to pickupType)
    }

    data class OrderPickSuccess(val orderId: String, val latLong: String, val pickupType: Int) :
        OrderDetailAnalyticsEvent(eventName = "order_pick_success") {
        override val eventData =
            mapOf("order_id" to orderId, "lat_long" to latLong, "pickup_type" to pickupType)
    }

    data class OrderPickFailed(val orderId: String, val latLong: String, val pickupType: Int) :
        OrderDetailAnalyticsEvent(eventName = "order_pick_failed") {
        override val eventData =
            mapOf("order_id" to orderId, "lat_long" to latLong, "pickup_type" to pickupType)
    }

    data class RestrictionBannerViewed(
        val fences: List<String>?,
        val lines: List<String>?,
        val screenName: String
    ) :
        OrderDetailAnalyticsEvent(eventName = "restriction_banner_viewed") {
        /**
         * Null fences or lines are sent as an empty string, and an empty list also yields an empty
         * string, so receivers cannot tell null from empty. Ids are comma-joined with no escaping,
         * so an id containing a comma splits into two on parsing, e.g. ["a","b,c"] becomes
         * "a,b,c".
         */
        override val eventData = mapOf(
            "area_ids" to (fences?.joinToString(",") ?: ""),
            "road_ids" to (lines?.joinToString(",") ?: ""),
            "screen_name" to screenName
        )
    }

    data class RestrictionBannerTapped(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "restriction_banner_tapped") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class BackButtonTapped(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "back_button_tapped") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class DetailsViewed(
        val screenName: String,
        val pickupType: Int,
        val isHighPrice: Boolean,
        val isOverflow:Boolean
    ) : OrderDetailAnalyticsEvent(eventName = "details_viewed") {
        /**
         * All values keep their Kotlin types, so Boolean flags reach the payload as Booleans.
         */
        override val eventData = mapOf(
            "screen_name" to screenName,
            "pickup_type" to pickupType,
            "is_high_price" to isHighPrice,
            "is_overflow" to isOverflow,
        )
    }

    data class PriceInfoTapped(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "price_info_tapped") {
        override val eventData = mutableMapOf<String, Any?>("screen_name" to screenName)
    }

    data class PriceCardPlusTapped(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "price_card_plus_tapped") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    /**
     * The Kotlin name differs from the reported name; analytics queries must use
     * "ds_leave_order_viewed".
     */
    data class SignQuitPkBtnViewed(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "ds_leave_order_viewed") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    /**
     * Reported as "ds_leave_order_clicked", not under the class name.
     */
    data class SignQuitPkBtnClicked(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "ds_leave_order_clicked") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class OrderIdCopied(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "order_id_copy_clicked") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class OrderRemarkCopied(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "order_remark_copy_clicked") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class AdditionalServiceCollapsed(var screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "additional_service_collapsed") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class AdditionalServiceExpanded(var screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "additional_service_expanded") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    // Reported under the same event name as BackButtonTapped.
    data class OrderBackButtonTapped(val screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "back_button_tapped") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    data class OrderTakenByOthers(var screenName: String) :
        OrderDetailAnalyticsEvent(eventName = "order_taken_by_others") {
        override val eventData = mapOf("screen_name" to screenName)
    }

    /**
     * An empty companion gives the sealed class a place for extension functions declared as
     * OrderDetailAnalyticsEvent.Companion members.
     */
    companion object
}
