/*
 * Outcome of calling the user: the reloaded ongoing order, or an error marker.
 */
package app.driver

sealed interface CallUserResult {
    data class Success(
        val newOrderInfoResult: OngoingOrderResult
    ) : CallUserResult

    data class Failure(val commonError: CallbackMarker) : CallUserResult
}
