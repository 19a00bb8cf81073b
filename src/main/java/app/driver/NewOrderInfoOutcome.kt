/*
 * Holds either a loaded ongoing order result or a mapped error.
 */
package app.driver

sealed interface NewOrderInfoOutcome {
    data class Success(val newOrderInfoResult: OngoingOrderResult) : NewOrderInfoOutcome
    data class Failure (val commonError: CallbackMarker) : NewOrderInfoOutcome
}
