package app.driver

/**
 * Result of a stop action; Failure holds either an API error or a local lookup error.
 */
sealed interface StopActionOutcome : EventMarker {
    data class Failure(val error: CallbackMarker) : StopActionOutcome
    data class Success(val orderDetailResult: OngoingOrderResult) : StopActionOutcome
}
