/*
 * Outcome of moving an order to loading, and an OrderStatusListener so that handlePickUpStop can
 * return it alongside NoChangeResult.
 */
package app.driver

sealed interface LoadingResult : OrderStatusListener {
    data class Success(
        val newOrderInfoResult: OngoingOrderResult
    ) : LoadingResult

    data class Failure(val commonError: CallbackMarker) : LoadingResult
}
