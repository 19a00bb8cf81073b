/*
 * Public counterpart that yields LoadingResult variants. Success reloads the ongoing order by
 * uuid, and failure hands the error and uuid to the mapper.
 */
package app.driver

import javax.inject.Inject

class TakenOrderResultRepository @Inject constructor(
    private val orderApi: OngoingOrderSafetyLoader,
    private val recordApi: OrderDetailErrorMapper
) {
    suspend fun fetchOrder(uuid: String): LoadingResult.Success {
        // Exceptions from the loader are not caught and reach the caller.
        val ongoingOrder = orderApi.loadOngoingOrder(uuid)
        return LoadingResult.Success(ongoingOrder)
    }

    suspend fun handleFailure(
        e: Throwable,
        uuid: String
    ): LoadingResult.Failure {
        val failureResult = recordApi.mapErrorToResult(e, uuid)
        return LoadingResult.Failure(failureResult)
    }
}
