package app.driver

/**
 * Event definitions for UI interactions.
 */
sealed class UiEvent3 private constructor(override val eventName: String) : EventDescriptor {

    /**
     * Both names are private, so events can be made only through the subclasses below.
     */
    companion object {
        private const val EVENT_BOTTOM_SHEET = "bottom_sheet"
        private const val EVENT_ORDER_HALL_BANNER = "order_hall_banner"
    }

    /**
     * Bottom sheet interactions.
     * Parameters:
     * - action: Performed action
     * - status: Status of the action
     */
    data class BottomSheetEvent(
        private val action: String,
        private val status: String
    ) : UiEvent3(EVENT_BOTTOM_SHEET) {

        /**
         * Both keys are always present. Empty strings are sent as they are.
         */
        override val eventData: Map<String, Any> = mapOf(
            "action" to action,
            "status" to status
        )

        override fun toString(): String = "BottomSheet(action=$action, status=$status)"

    }

    /**
     * Order hall banner interactions.
     * Parameters:
     * - type: Interaction type
     * - action: Performed action
     * - status: Status of the action
     */
    data class OrderHallBannerEvent(
        private val type: String,
        private val action: String,
        private val status: String
    ) : UiEvent3(EVENT_ORDER_HALL_BANNER) {

        /**
         * Sends all three values exactly as the caller supplied them.
         */
        override val eventData: Map<String, Any> = mapOf(
            "type" to type,
            "action" to action,
            "status" to status
        )

        override fun toString(): String = "OrderHallBanner(type=$type, action=$action, status=$status)"

    }

    /**
     * Document order block event.
     * This event uses the block name directly as the event name.
     */
    data class DocumentOrderBlockEvent(
        @JvmField val blockName: String = "document_order_block"
    ) : UiEvent3(blockName) {
        /**
         * Always empty: this event carries no parameters, only its name.
         */
        override val eventData: Map<String, Any> = LinkedHashMap()

        /**
         * This text does not name the class or field, so logs show this literal label rather than
         * the property names.
         */
        override fun toString(): String = "OO0O(OOO0=$blockName)"
    }
}
