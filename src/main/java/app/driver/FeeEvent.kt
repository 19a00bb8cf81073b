/*
 * Defines fee-screen events for tapping the amount, tapping save and choosing a description, each
 * reporting only the screen it came from.
 */
package app.driver

sealed class FeeEvent private constructor(override val eventName: String) : EventDescriptor {

    data class FeeAmountTapped constructor(
        val screenName: String
    ) : FeeEvent("fee_amount_tapped") {
        /**
         * Typed as a mutable map of nullable values, unlike UiEvent's read-only maps. Only
         * screen_name is put in.
         */
        override val eventData = mutableMapOf<String, Any?>(
            "screen_name" to screenName
        )
    }

    data class FeeSaveTapped constructor(
        val screenName: String
    ) : FeeEvent("fee_save_tapped") {
        override val eventData = mutableMapOf<String, Any?>(
            "screen_name" to screenName
        )
    }

    data class FeeDescriptionSelected constructor(
        val screenName: String
    ) : FeeEvent("fee_description_selected") {
        override val eventData = mutableMapOf<String, Any?>(
            "screen_name" to screenName
        )
    }
}
