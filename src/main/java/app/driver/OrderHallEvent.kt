/*
 * Tracking events for the order hall screen. Each data class passes its event name to the sealed
 * parent and builds an eventData map once, at construction, from its constructor values. The event
 * names are private constants in the companion object. The two negative-balance dialog events
 * share one screen-name constant, so both report the same screen_name.
 */
package app.driver

import com.garterio.app_common.tracking.SensorsDataAction

/**
 * Order hall screen events
 * Scene: the order hall screen
 */
sealed class OrderHallEvent(override val eventName: String) : EventDescriptor {

    /**
     * position and totalOrders are sent as separate keys, so a receiver can relate the tapped
     * index to the list size, for example 3 of 20.
     */
    data class OrderTapped(
        val position: Int,
        val totalOrders: Int,
        val pickupType: Int,
        val triggerOpen: String,
        val screenName: String,
        val isHighPrice: Boolean
    ) : OrderHallEvent(EVENT_ORDER_TAPPED) {
        override val eventData: Map<String, Any> = mapOf(
            "position" to position,
            "total_orders" to totalOrders,
            "pickup_type" to pickupType,
            "trigger_open" to triggerOpen,
            "screen_name" to screenName,
            "is_high_price" to isHighPrice
        )
    }

    data class InsufficientFleetWalletBalanceViewed(
        val orderId: String
    ) : OrderHallEvent("insufficient_fleet_balance_dialog_viewed") {
        /**
         * screen_name is fixed to order_hall here rather than taken as a parameter.
         */
        override val eventData: Map<String, Any> = mapOf(
            "order_id" to orderId,
            "screen_name" to "order_hall"
        )
    }

    data class ListRefreshed(
        val totalOrders: Int
    ) : OrderHallEvent(EVENT_LIST_REFRESHED) {
        override val eventData: Map<String, Any> = mapOf(
            "total_orders" to totalOrders
        )
    }

    data class PullToRefreshTapped(
        val source: SensorsDataAction.TakeOrderSource,
        val pickupType: Int
    ) : OrderHallEvent(EVENT_PULL_TO_REFRESH) {
        override val eventData: Map<String, Any> = mapOf(
            "pickup_type" to pickupType
        )
    }

    /**
     * balance is a String and is sent unchanged under wallet_balance, so any formatting is done by
     * the caller.
     */
    data class NegativeBalanceSettleDialogViewed(
        val orderId: String,
        val balance: String
    ) : OrderHallEvent(EVENT_NEGATIVE_BALANCE_SETTLE_DIALOG_VIEWED) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to NEGATIVE_BALANCE_SETTLE_DIALOG_SCREEN_NAME,
            "order_id" to orderId,
            "wallet_balance" to balance
        )
    }

    data class NegativeBalanceSettleDialogButtonTapped(
        val orderId: String,
        val balance: String
    ) : OrderHallEvent(EVENT_NEGATIVE_BALANCE_SETTLE_DIALOG_BUTTON_TAPPED) {
        /**
         * The keys and values are the same as in the viewed event, so only the event name tells a
         * tap apart from a view.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to NEGATIVE_BALANCE_SETTLE_DIALOG_SCREEN_NAME,
            "order_id" to orderId,
            "wallet_balance" to balance
        )
    }

    companion object {
        private const val EVENT_ORDER_TAPPED = "order_tapped"
        private const val EVENT_LIST_REFRESHED = "list_refreshed"
        private const val EVENT_PULL_TO_REFRESH = "pull_to_refresh"
        /**
         * The wire names begin with wallet_balance_error and do not match the class names, so a
         * search by event name has to use these strings.
         */
        private const val EVENT_NEGATIVE_BALANCE_SETTLE_DIALOG_VIEWED = "wallet_balance_error_viewed"
        private const val EVENT_NEGATIVE_BALANCE_SETTLE_DIALOG_BUTTON_TAPPED = "wallet_balance_error_tapped"

        /** Negative-balance error dialog — wallet_balance_error_* all use order_list. */
        private const val NEGATIVE_BALANCE_SETTLE_DIALOG_SCREEN_NAME = "order_list"
    }
}
