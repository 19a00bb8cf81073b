/*
 * Cancellation penalty tracking events for the order hall and the penalty dialog; each of the four
 * subclasses has its own event name and sends one field, has_ongoing_order, taken from its
 * constructor.
 */
package app.driver

sealed class PenaltyEvent(
    override val eventName: String
) : TrackingEvent {

    /**
     * The only event here whose name refers to the order hall rather than the dialog.
     */
    data class OrderhallPenalizedLearnMoreBtnTapped(
        val hasOngoingOrder: Boolean
    ) : PenaltyEvent("cancellation_penalty_started_orderhall_action_tapped") {
        override val eventData: Map<String, Any> =
            mapOf(
                "has_ongoing_order" to hasOngoingOrder
            )
    }

    /**
     * The three dialog events share the prefix cancellation_penalty_started_dialog_ and differ
     * only in the suffix: dismissed, primary or secondary.
     */
    data class PenalizedDialogDismissed(
        val hasOngoingOrder: Boolean
    ) : PenaltyEvent("cancellation_penalty_started_dialog_dismissed_tapped") {
        override val eventData: Map<String, Any> =
            mapOf(
                "has_ongoing_order" to hasOngoingOrder
            )
    }

    data class PenalizedDialogPrimaryBtnTapped(
        val hasOngoingOrder: Boolean
    ) : PenaltyEvent("cancellation_penalty_started_dialog_primary_action_tapped") {
        override val eventData: Map<String, Any> =
            mapOf(
                "has_ongoing_order" to hasOngoingOrder
            )
    }

    data class PenalizedDialogSecondaryBtnTapped(
        val hasOngoingOrder: Boolean
    ) : PenaltyEvent("cancellation_penalty_started_dialog_secondary_action_tapped") {
        override val eventData: Map<String, Any> =
            mapOf(
                "has_ongoing_order" to hasOngoingOrder
            )
    }

}
