/*
 * Result of the loading step: the reloaded ongoing order, or an error marker.
 */
package app.driver

sealed interface LoadingHandlerResult {
    data class Success(
        val newOrderInfoResult: OngoingOrderResult
    ) : LoadingHandlerResult

    data class Failure(val commonError: CallbackMarker) : LoadingHandlerResult
}
