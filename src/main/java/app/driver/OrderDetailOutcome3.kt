package app.driver

/**
 * Success carries the loaded order; every error case is a subtype of OrderDetailError.
 */
sealed interface OrderDetailOutcome3 {
    data class Success(val orderDetailResult: OrderInfoResult3) : OrderDetailOutcome3

    sealed interface OrderDetailError : OrderDetailOutcome3 {
        /**
         * Acknowledged and Skipped hold no data, since their codes need no order details.
         */
        object Acknowledged : OrderDetailError
        object Skipped : OrderDetailError
        data class PotentialViolation(val orderDetailResult: OrderInfoResult3) : OrderDetailError
        data class CommonError(val error: CallbackMarker) : OrderDetailError
    }
}
