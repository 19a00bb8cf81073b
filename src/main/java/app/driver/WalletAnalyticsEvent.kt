package app.driver

/**
 * Each subclass fixes its own eventName string and builds eventData from its constructor fields,
 * so the string passed here and the map keys are the whole wire contract; renaming a Kotlin class
 * or property changes neither, but editing a string literal splits the event from its earlier
 * records.
 */
sealed class WalletAnalyticsEvent(override val eventName: String) : EventDescriptor {
    data class BalanceDetailsTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "balance_details_tapped",
        ) {
        /**
         * eventData is built once at construction as a read-only map, so it reflects the field
         * values the event was created with; data class copy() builds a new instance and so a new
         * map.
         */
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    /**
     * Dismissed, Update and Viewed share the same two keys, so a change to missing_info in one
     * should be made in all three or their records stop lining up.
     */
    data class BankInformationDialogDismissed(
        val screenName: String,
        val missingInfo: String,
    ) : WalletAnalyticsEvent(
            eventName = "bank_information_dialog_dismissed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
                "missing_info" to missingInfo,
            )
    }

    /**
     * Values are typed Map<String, Any>, and every field here is non-null, so no event in this
     * file emits a null entry.
     */
    data class BankInformationDialogUpdate(
        val screenName: String,
        val missingInfo: String,
    ) : WalletAnalyticsEvent(
            eventName = "bank_information_dialog_update",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
                "missing_info" to missingInfo,
            )
    }

    data class BankInformationDialogViewed(
        val screenName: String,
        val missingInfo: String,
    ) : WalletAnalyticsEvent(
            eventName = "bank_information_dialog_viewed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
                "missing_info" to missingInfo,
            )
    }

    data class BankInformationTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "bank_information_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class CashoutAmountTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "cashout_amount_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class CashoutConfirmTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "cashout_confirm_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class CashoutFailed(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "cashout_failed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class CashoutRecordsTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "cashout_records_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    /**
     * The event names cashout_succeed and top_up_succeed use "succeed" rather than "succeeded";
     * they are matched as exact strings, so correcting the spelling would start a new event name.
     */
    data class CashoutSucceed(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "cashout_succeed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class CashoutTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "cashout_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class CashoutViewed(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "cashout_viewed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    /**
     * The companion object is declared empty so that extension functions can be attached as
     * WalletAnalyticsEvent.something; removing it breaks any such extension.
     */
    companion object;

    data class DepositRequiredTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "deposit_required_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class NewsBannerTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "news_banner_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class PaymentMethodTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "payment_method_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class TopUpFailed(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "top_up_failed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    /**
     * This is the only event here whose map carries numbers: default_payment_method as an Int and
     * chosen_amount as a Long, both placed in the map unconverted, so a receiver sees numeric
     * rather than string values.
     */
    data class TopUpNowTapped(
        val screenName: String,
        val defaultPaymentMethod: Int,
        val chosenAmount: Long,
    ) : WalletAnalyticsEvent(
            eventName = "top_up_now_tapped",
        ) {
        /**
         * Keys follow declaration order because mapOf keeps insertion order; for example
         * screen_name, then default_payment_method, then chosen_amount.
         */
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
                "default_payment_method" to defaultPaymentMethod,
                "chosen_amount" to chosenAmount,
            )
    }

    data class TopUpSucceed(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "top_up_succeed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class TopUpTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "top_up_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class UnderReviewTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "under_review_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class UnderReviewViewed(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "under_review_viewed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class WalletTapped(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "wallet_tapped",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }

    data class WalletViewed(
        val screenName: String,
    ) : WalletAnalyticsEvent(
            eventName = "wallet_viewed",
        ) {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screenName,
            )
    }
}
