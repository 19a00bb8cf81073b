package app.driver

/**
 * Event definitions for Far Location Dialog analytics.
 */
sealed class FarLocationEvent private constructor(override val eventName: String) : EventDescriptor {


    /**
     * The event names are kept private, so the subclasses below are the only way to emit them.
     */
    companion object {
        private const val EVENT_FAR_LOCATION_DIALOG_VIEWED = "far_location_dialog_viewed"
        private const val EVENT_FAR_LOCATION_DIALOG_TRY_LATER = "far_location_dialog_try_later"
        private const val EVENT_FAR_LOCATION_DIALOG_ARRIVED_ALREADY = "far_location_dialog_arrived_already"
    }

    /**
     * When the Far Location Dialog is viewed.
     * Parameters:
     * - far_location_reason: Reason the location is considered far
     * - order_stop_point: Stop point of the order
     * - screen_name: Screen where the dialog is displayed
     */
    data class FarLocationDialogViewedEvent(
        private val reason: String,
        private val stopPoint: String,
        private val screenName: String
    ) : FarLocationEvent(EVENT_FAR_LOCATION_DIALOG_VIEWED) {

        /**
         * The map is built once from the constructor values, so order fields filled in later stay. Every key is sent even when
         * a value is an empty string.
         */
        override val eventData: Map<String, Any> = mapOf(
            "far_location_reason" to reason,
            "order_stop_point" to stopPoint,
            "screen_name" to screenName
        )

        /**
         * Lists every field, so two events that print alike carry the same data.
         */
        override fun toString(): String =
            "FarLocationDialogViewed(reason=$reason, stopPoint=$stopPoint, screenName=$screenName)"

    }

    /**
     * When the driver chooses "Try later".
     * Parameters:
     * - order_stop_point: Stop point of the order
     * - screen_name: Screen where the dialog is displayed
     */
    data class FarLocationDialogTryLaterEvent(
        private val stopPoint: String,
        private val screenName: String
    ) : FarLocationEvent(EVENT_FAR_LOCATION_DIALOG_TRY_LATER) {

        /**
         * Unlike the viewed event, this sends no far_location_reason.
         */
        override val eventData: Map<String, Any> = mapOf(
            "order_stop_point" to stopPoint,
            "screen_name" to screenName
        )

        override fun toString(): String = "FarLocationDialogTryLater(stopPoint=$stopPoint, screenName=$screenName)"
    }

    /**
     * When the driver chooses "I have already arrived".
     * Parameters:
     * - order_stop_point: Stop point of the order
     * - screen_name: Screen where the dialog is displayed
     */
    data class FarLocationDialogArrivedAlreadyEvent(
        private val stopPoint: String,
        private val screenName: String
    ) : FarLocationEvent(EVENT_FAR_LOCATION_DIALOG_ARRIVED_ALREADY) {

        /**
         * Sends the same keys as the try-later event and is told apart only by event name.
         */
        override val eventData: Map<String, Any> = mapOf(
            "order_stop_point" to stopPoint,
            "screen_name" to screenName
        )

        override fun toString(): String =
            "FarLocationDialogArrivedAlready(stopPoint=$stopPoint, screenName=$screenName)"
    }
}
