/*
 * Closed set of events a when can match exhaustively; only SelectedStop carries data, a stop id,
 * and the other seven are singleton objects.
 */
package app.driver

sealed class OngoingFlowEvent {
    object Back : OngoingFlowEvent()

    object Cancel : OngoingFlowEvent()

    object Complete : OngoingFlowEvent()

    object Fail : OngoingFlowEvent()

    object Confirm : OngoingFlowEvent()

    data class SelectedStop(val stopId: String) : OngoingFlowEvent()

    object Dismiss : OngoingFlowEvent()

    object Retry : OngoingFlowEvent()

}
