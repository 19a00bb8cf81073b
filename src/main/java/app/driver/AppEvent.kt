/*
 * Models a closed set of user-action events, each a data class that pairs a fixed snake_case name
 * with a map of its own values, exposed through the EventDescriptor members eventName and
 * eventData. The sealed parent takes the name as its constructor argument, so each subclass fixes
 * its name in its supertype call, while the payload map is built in the subclass from its
 * constructor properties. Most events carry only screenName, the order-related bill and
 * loading-photo events add orderId and orderStatus, and LoadingPhotoCancelled also adds
 * resultCode. Because the hierarchy is sealed, a when over AppEvent can be checked for
 * exhaustiveness.
 */
package app.driver

/**
 * eventName is set once per subclass, not per instance, so every instance of a subclass reports
 * the same name whatever its properties hold.
 */
sealed class AppEvent(override val eventName: String) : EventDescriptor {
    data class SlideOrderDetailsViewed(val screenName: String) :
        AppEvent("slide_order_details_viewed") {
        /**
         * eventData is a body property rather than a constructor parameter, so it is left out of
         * the generated equals, hashCode, toString and copy parameters; two events compare equal
         * on screenName alone, and copy rebuilds the map from the new values.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class ContactConfirmedTapped(val screenName: String) :
        AppEvent("contact_confirmed_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class ContactReturnTapped(val screenName: String) : AppEvent("contact_return_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class FarLocationConfirmTapped(val screenName: String) :
        AppEvent("far_location_confirm_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    //region Bill
    data class SendBillTapped(
        val orderId: String,
        val orderStatus: Int,
        val screenName: String,
    ) : AppEvent("send_bill_tapped") {
        /**
         * Keys are snake_case forms of the properties and values are stored as given, with
         * orderStatus kept as an Int; for example SendBillTapped("A1", 3, "bill") gives
         * order_id=A1, order_status=3, screen_name=bill, in that insertion order.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "order_id" to orderId,
            "order_status" to orderStatus,
            "screen_name" to screenName
        )
    }

    data class CashCollectedTapped(val screenName: String) : AppEvent("cash_collected_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class CashCollectedFailed(val screenName: String) : AppEvent("cash_collected_failed") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class AddAdditionalFeesTapped(val screenName: String) :
        AppEvent("add_additional_fees_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class GiveReviewTapped(val screenName: String) : AppEvent("give_review_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }
    //endregion

    //region Loading Photo
    data class LoadingAddPhotoTapped(
        val orderId: String,
        val orderStatus: Int,
        val screenName: String,
    ) : AppEvent("loading_add_photo_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "order_id" to orderId,
            "order_status" to orderStatus,
            "screen_name" to screenName
        )
    }

    data class LoadingPhotoUpdated(
        val orderId: String,
        val orderStatus: Int,
        val screenName: String,
    ) : AppEvent("loading_photo_updated") {
        override val eventData: Map<String, Any?> = mapOf(
            "order_id" to orderId,
            "order_status" to orderStatus,
            "screen_name" to screenName
        )
    }

    data class LoadingPhotoCancelled(
        val orderId: String,
        val orderStatus: Int,
        val screenName: String,
        val resultCode: Int
    ) : AppEvent("loading_photo_cancelled") {
        /**
         * The only event with four entries; resultCode is recorded unchanged, with no check on its
         * range.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "order_id" to orderId,
            "order_status" to orderStatus,
            "screen_name" to screenName,
            "result_code" to resultCode
        )
    }

    //endregion

    //region Confirm Bill
    data class ConfirmBillTapped(val screenName: String) : AppEvent("confirm_bill_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class BackButtonTapped(val screenName: String) : AppEvent("back_button_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class FinalConfirmBillTapped(val screenName: String) : AppEvent("final_confirm_bill_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }
    //endregion

    //region Settle Fees
    data class SettleFeeConfirmTapped(val screenName: String) :
        AppEvent("settle_fees_confirm_tapped") {
        /**
         * The reported name uses "settle_fees" while the class is named SettleFee; anything
         * matching on eventName must use the string, not the class name.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class SettleFeeConfirmCancel(val screenName: String) :
        AppEvent("settle_fees_confirm_cancel") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }
    //endregion

    data class FarConfirmCancelTapped(val screenName: String) : AppEvent("far_confirm_cancel_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * Declared empty so that extension members can be attached to AppEvent.Companion and called on
     * the AppEvent type name itself.
     */
    companion object
}
