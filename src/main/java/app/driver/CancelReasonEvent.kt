/*
 * Models cancel-reason screen events. Each subclass hands a fixed event name to the sealed parent
 * and builds its eventData map from its constructor values at creation, so the map never changes
 * afterward.
 */
package app.driver

sealed class CancelReasonEvent(
    override val eventName: String
) : EventDescriptor {

    data class CannotCancelDialogTapped constructor(
        private val screenName: String,
        private val action: String,
    ) : CancelReasonEvent("submit_cancel_reason_expired") {
        /**
         * The action string is stored under a key identical to the event name, not under
         * action_type as in CancelReasonTapped.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "submit_cancel_reason_expired" to action
        )
    }

    data class FaqBtnTapped constructor(
        private val screenName: String,
    ) : CancelReasonEvent("submit_cancel_reason_help") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class ExitCancelPage constructor(
        private val screenName: String,
    ) : CancelReasonEvent("submit_cancel_reason_exit") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * Equality and hashing use only the three constructor values, because eventData is a body
     * property and takes no part in them.
     */
    data class CancelReasonTapped constructor(
        private val screenName: String,
        private val reasonSelected: String,
        private val action: String,
    ) : CancelReasonEvent("cancel_reason_page_acted") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "cancel_reason_selected" to reasonSelected,
            "action_type" to action
        )
    }
}
