/*
 * Defines analytics events for an order screen, each giving a fixed event name to the superclass
 * and building its payload map once, when the object is constructed. Nullable text fields are sent
 * as empty strings, while screen name and the Int counters pass through unchanged. Two events
 * carry order id and status, and the scroll event omits them.
 */
package app.driver

/**
 * Sealed, so every order event subtype is declared in this file and a `when` over them can be
 * exhaustive.
 */
sealed class OrderEvent(override val eventName: String) : EventDescriptor {

    /**
     * Private constructor fields keep the raw values out of callers' reach; only eventName and
     * eventData are exposed through EventDescriptor.
     */
    data class ItemInfoPhotoTapped(
            private val screen: String,
            private val orderId: String?,
            private val orderStatus: Int,
            private val itemInfoCategory: String?,
            private val itemInfoHandlingReq: String?,
            private val itemInfoQuantity: String?,
            private val itemInfoWeight: String?,
            private val itemInfoTotalSize: String?
    ) : OrderEvent("iteminfo_photo_tapped") {

        /**
         * The map is a property initializer, not part of the data-class constructor, so equals and
         * hashCode compare only the eight constructor values.
         */
        override val eventData = mapOf(
                "screen_name" to screen,
                "order_id" to (orderId ?: ""),
                "order_status" to orderStatus,
                "iteminfo_category" to (itemInfoCategory ?: ""),
                "iteminfo_handlingreq" to (itemInfoHandlingReq ?: ""),
                "iteminfo_quantity" to (itemInfoQuantity ?: ""),
                "iteminfo_weight" to (itemInfoWeight ?: ""),
                "iteminfo_size" to (itemInfoTotalSize ?: "")
        )

    }

    /**
     * Unlike the photo events it takes no order id or status, so its payload cannot be tied to a
     * specific order by those keys.
     */
    data class ReachOrderBottom(
            private val screen: String,
            private val itemInfoCategory: String?,
            private val itemInfoHandlingReq: String?,
            private val itemInfoQuantity: String?,
            private val itemInfoWeight: String?,
            private val itemInfoTotalSize: String?,
            private val reachBottom: Int,
            private val overflow: Int
    ) : OrderEvent("reach_bottom_overflow") {

        /**
         * reachBottom and overflow are sent as the Int values given, with no range check; any
         * value the caller passes appears unchanged in the payload.
         */
        override val eventData = mapOf(
                "screen_name" to screen,
                "iteminfo_category" to (itemInfoCategory ?: ""),
                "iteminfo_handlingreq" to (itemInfoHandlingReq ?: ""),
                "iteminfo_quantity" to (itemInfoQuantity ?: ""),
                "iteminfo_weight" to (itemInfoWeight ?: ""),
                "iteminfo_size" to (itemInfoTotalSize ?: ""),
                "overflow" to overflow,
                "reach_bottom" to reachBottom
        )

    }

    /**
     * Same fields and keys as ItemInfoPhotoTapped; only the event name differs, so payloads of the
     * tap and exit events can be matched key for key.
     */
    data class ItemInfoPhotoExit(
            private val screen: String,
            private val orderId: String?,
            private val orderStatus: Int,
            private val itemInfoCategory: String?,
            private val itemInfoHandlingReq: String?,
            private val itemInfoQuantity: String?,
            private val itemInfoWeight: String?,
            private val itemInfoTotalSize: String?
    ) : OrderEvent("iteminfo_photo_exit") {

        /**
         * A null weight or size becomes "", so an empty string in the payload cannot be told apart
         * from a missing value.
         */
        override val eventData = mapOf(
                "screen_name" to screen,
                "order_id" to (orderId ?: ""),
                "order_status" to orderStatus,
                "iteminfo_category" to (itemInfoCategory ?: ""),
                "iteminfo_handlingreq" to (itemInfoHandlingReq ?: ""),
                "iteminfo_quantity" to (itemInfoQuantity ?: ""),
                "iteminfo_weight" to (itemInfoWeight ?: ""),
                "iteminfo_size" to (itemInfoTotalSize ?: "")
        )

    }
}
