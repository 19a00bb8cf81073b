/*
 * Turns order loading and error mapping into LoadingHandlerResult variants. fetchOrder reloads the
 * ongoing order by uuid. handleFailure maps a caught error for that uuid.
 */
package app.driver

import javax.inject.Inject

internal class OrderResultRepository @Inject constructor(
    private val orderApi: OngoingOrderSafetyLoader,
    private val recordApi: OrderDetailErrorMapper
) {
    suspend fun fetchOrder(uuid: String): LoadingHandlerResult.Success {
        // Not caught here, so an exception from the loader reaches the caller.
        val ongoingOrder = orderApi.loadOngoingOrder(uuid)
        return LoadingHandlerResult.Success(ongoingOrder)
    }

    suspend fun handleFailure(
        e: Throwable,
        uuid: String
    ): LoadingHandlerResult.Failure {
        val failureResult = recordApi.mapErrorToResult(e, uuid)
        return LoadingHandlerResult.Failure(failureResult)
    }
}
