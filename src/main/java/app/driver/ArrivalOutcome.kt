package app.driver

/**
 * Success carries the loaded order; every error case is a subtype of OrderDetailError.
 */
sealed interface ArrivalOutcome {
    data class Success(val orderDetailResult: OngoingOrderResult) : ArrivalOutcome

    sealed interface OrderDetailError : ArrivalOutcome {
        /**
         * Acknowledged and Skipped hold no data, since their codes need no order details.
         */
        object Acknowledged : OrderDetailError
        object Skipped : OrderDetailError
        data class PotentialViolation(val orderDetailResult: OngoingOrderResult) : OrderDetailError
        data class CommonError(val error: CallbackMarker) : OrderDetailError
    }
}
