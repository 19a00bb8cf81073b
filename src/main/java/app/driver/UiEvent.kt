/*
 * Defines general UI events that mostly carry the screen name. Order cancellation adds the chosen
 * action, and live chat can add an appeal status.
 */
package app.driver

sealed class UiEvent private constructor(override val eventName: String) : EventDescriptor {

    data class DismissCta constructor(
        val screenName: String
    ) : UiEvent("dismiss_cta") {
        override val eventData = mapOf(
            "screen_name" to screenName
        )
    }

    data class OrderCancelled constructor(
        val screenName: String,
        val action: String
    ) : UiEvent("order_cancelled") {
        /**
         * The action argument is reported under the cancel_order_confirm key, not under its own
         * name.
         */
        override val eventData = mapOf(
            "screen_name" to screenName,
            "cancel_order_confirm" to action
        )
    }

    data class UserUnreachableTapped constructor(
        val screenName: String
    ) : UiEvent("user_unreachable_tapped") {
        override val eventData = mapOf(
            "screen_name" to screenName
        )
    }

    data class LiveChatTapped constructor(
        val screenName: String,
        val appealStatus: String?,
    ) : UiEvent("live_chat_tapped") {
        private val map = mutableMapOf(
            "screen_name" to screenName
        )

        /**
         * appeal_status is added only when given, so a null status leaves the key out instead of
         * sending a null value.
         */
        init {
            if (appealStatus != null) {
                map["appeal_status"] = appealStatus
            }
        }

        override val eventData: Map<String, Any?>
            get() = map
    }

    companion object
}
