/*
 * Defines six tracking events for the top-up sheet: view, dismiss and click, each in a cod_ and a
 * cash_ variant. Every event is a data class that passes its fixed event name to the sealed parent
 * and builds an eventData map from its three string fields when it is constructed.
 */
package app.driver

/**
 * Because the class is sealed, all subclasses live in this file, so a when over TopUpSheetEvent
 * can be exhaustive.
 */
sealed class TopUpSheetEvent(override val eventName: String) : TrackingEvent {

    // 1. cod_restriction_top_up_sheet_view
    data class CodTopUpSheetView(
        val orderId: String,
        val preselectedAmount: String,
        val screenName: String
    ) : TopUpSheetEvent("cod_restriction_top_up_sheet_view") {
        /**
         * eventData is declared in the class body rather than the primary constructor, so it is
         * left out of the data class's equals, hashCode, toString and copy comparison.
         */
        override val eventData = mutableMapOf<String, Any>().apply {
            put("order_id", orderId)
            put("preselected_amount", preselectedAmount)
            put("screen_name", screenName)
        }
    }

    // 2. cod_restriction_top_up_sheet_dismiss
    data class CodTopUpSheetDismiss(
        val orderId: String,
        val preselectedAmount: String,
        val screenName: String
    ) : TopUpSheetEvent("cod_restriction_top_up_sheet_dismiss") {
        override val eventData = mutableMapOf<String, Any>().apply {
            put("order_id", orderId)
            put("preselected_amount", preselectedAmount)
            put("screen_name", screenName)
        }
    }

    // 3. cod_restriction_top_up_sheet_click
    data class CodTopUpSheetClick(
        val orderId: String,
        val chosenAmount: String,
        val screenName: String
    ) : TopUpSheetEvent("cod_restriction_top_up_sheet_click") {
        /**
         * Click events report chosen_amount where view and dismiss events report
         * preselected_amount.
         */
        override val eventData = mutableMapOf<String, Any>().apply {
            put("order_id", orderId)
            put("chosen_amount", chosenAmount)
            put("screen_name", screenName)
        }
    }

    // 4. cash_restriction_top_up_sheet_view
    data class CashTopUpSheetView(
        val orderId: String,
        val preselectedAmount: String,
        val screenName: String
    ) : TopUpSheetEvent("cash_restriction_top_up_sheet_view") {
        /**
         * mutableMapOf keeps insertion order, so cash events iterate screen_name before the
         * amount, while cod events put it last; the keys themselves are the same.
         */
        override val eventData = mutableMapOf<String, Any>().apply {
            put("order_id", orderId)
            put("screen_name", screenName)
            put("preselected_amount", preselectedAmount)
        }
    }

    // 5. cash_restriction_top_up_sheet_dismiss
    data class CashTopUpSheetDismiss(
        val orderId: String,
        val preselectedAmount: String,
        val screenName: String
    ) : TopUpSheetEvent("cash_restriction_top_up_sheet_dismiss") {
        override val eventData = mutableMapOf<String, Any>().apply {
            put("order_id", orderId)
            put("screen_name", screenName)
            put("preselected_amount", preselectedAmount)
        }
    }

    // 6. cash_restriction_top_up_sheet_click
    data class CashTopUpSheetClick(
        val orderId: String,
        val chosenAmount: String,
        val screenName: String
    ) : TopUpSheetEvent("cash_restriction_top_up_sheet_click") {
        /**
         * Amounts are passed through as given, since no parsing or formatting happens here.
         */
        override val eventData = mutableMapOf<String, Any>().apply {
            put("order_id", orderId)
            put("screen_name", screenName)
            put("chosen_amount", chosenAmount)
        }
    }


}
