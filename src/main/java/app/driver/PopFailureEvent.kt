/*
 * Events for the POP failure flow: the fail tap, reason choice and submission, and the
 * confirmation being viewed, confirmed or cancelled. Parameterless steps are objects with empty
 * maps. The two reason events send the chosen option under "reason_option_selected".
 */
package app.driver

import java.util.LinkedHashMap

internal sealed class PopFailureEvent(override val eventName: String) : EventDescriptor {
    object PopStatusFailTapped : PopFailureEvent("pop_status_fail_tapped") {
        /**
         * A single empty LinkedHashMap, created once and shared by every use of this event.
         */
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }

    object PopFailedReasonBackTapped : PopFailureEvent("pop_failed_reason_back_tapped") {
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }

    /**
     * The constructor value is private, so outside code can read it only through eventData, though
     * it still counts in equals and toString.
     */
    data class PopFailedReasonOptionTapped(
        private val reasonOptionSelected: String
    ) : PopFailureEvent("pop_failed_reason_option_tapped") {
        override val eventData: Map<String, Any?> = mapOf("reason_option_selected" to reasonOptionSelected)
    }

    data class PopFailedReasonSubmitted(
        private val reasonOptionSelected: String
    ) : PopFailureEvent("pop_failed_reason_submitted") {
        override val eventData: Map<String, Any?> = mapOf("reason_option_selected" to reasonOptionSelected)
    }

    object PopFailedConfirmationViewed : PopFailureEvent("pop_failed_confirmation_viewed") {
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }

    object PopFailedConfirmationConfirmed : PopFailureEvent("pop_failed_confirmation_confirmed") {
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }

    object PopFailedConfirmationCancelled : PopFailureEvent("pop_failed_confirmation_cancelled") {
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }

    companion object
}
