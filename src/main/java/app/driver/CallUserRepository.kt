/*
 * Builds the two CallUserResult outcomes for CallUserHandler: a Success wrapping the ongoing order
 * loaded for the uuid, or a Failure carrying the marker the error mapper produces.
 */
package app.driver

import javax.inject.Inject

class CallUserRepository @Inject constructor(
    private val orderInfoFetcher: OngoingOrderSafetyLoader,
    private val errorReporter: OrderDetailErrorMapper,
) {
    suspend fun fetchOrderInfo(uuid: String): CallUserResult.Success =
        CallUserResult.Success(newOrderInfoResult = orderInfoFetcher.loadOngoingOrder(uuid))

    /**
     * The order id is passed through so the mapper can tie the error to that order.
     */
    suspend fun toFailure(
        error: Throwable,
        orderId: String
    ): CallUserResult.Failure = CallUserResult.Failure(
        commonError = errorReporter.mapErrorToResult(error, orderId)
    )
}
