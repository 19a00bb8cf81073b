package app.driver

/**
 * Success and the error cases that carry newOrderInfoResult hold the reloaded order, while
 * OrderClosed and ProcessingFailed carry no data.
 */
sealed interface SendBillResult {
    /**
     * @property newOrderInfoResult latest order info result
     */
    data class Success(
        val newOrderInfoResult: OngoingOrderResult,
    ) : SendBillResult

    sealed class Error : SendBillResult {

        object ProcessingFailed : Error()

        /**
         * @property newOrderInfoResult contains the latest order info
         */
        data class SystemError(
            val newOrderInfoResult: OngoingOrderResult,
        ) : Error()

        /**
         * @property newOrderInfoResult the latest order info
         */
        data class OrderStatusNotCorrect(
            val newOrderInfoResult: OngoingOrderResult,
        ) : Error()

        object OrderClosed : Error()
    }
}
