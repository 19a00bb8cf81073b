package app.driver

/**
 * Result of a stop action; Failure holds either an API error or a local lookup error.
 */
sealed interface OrderDetailOutcome2 : EventMarker {
    data class Failure(val error: CallbackMarker) : OrderDetailOutcome2
    data class Success(val orderDetailResult: OrderInfoResult3) : OrderDetailOutcome2
}
