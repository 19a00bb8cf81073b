package app.driver

/**
 * Success and the error cases that carry newOrderInfoResult hold the reloaded order, while
 * OrderClosed and ProcessingFailed carry no data.
 */
sealed interface OrderInfoResult2 {
    /**
     * @property newOrderInfoResult latest order info result
     */
    data class Success(
        val newOrderInfoResult: OrderInfoResult3,
    ) : OrderInfoResult2

    sealed class Error : OrderInfoResult2 {

        object ProcessingFailed : Error()

        /**
         * @property newOrderInfoResult contains the latest order info
         */
        data class SystemError(
            val newOrderInfoResult: OrderInfoResult3,
        ) : Error()

        /**
         * @property newOrderInfoResult the latest order info
         */
        data class OrderStatusNotCorrect(
            val newOrderInfoResult: OrderInfoResult3,
        ) : Error()

        object OrderClosed : Error()
    }
}
