package app.driver

import javax.inject.Inject

internal class OrderResultReporter @Inject constructor(
    private val orderDetailApi: OngoingOrderSafetyLoader,
    private val orderDetailFetcher: OrderDetailFetcher2
) {
    /**
     * Reloads the order after arrival so the caller sees the updated stop state.
     */
    suspend fun reportStopArrived(orderId: String): OrderDetailOutcome2 {
        val result = orderDetailApi.loadOngoingOrder(orderId)
        return OrderDetailOutcome2.Success(result)
    }

    /**
     * Error mapping may itself load the order when the status code says it is out of date.
     */
    suspend fun reportStopFailure(throwable: Throwable, orderId: String): OrderDetailOutcome2 {
        val fetchResult = orderDetailFetcher.mapErrorToResult(throwable, orderId)
        return OrderDetailOutcome2.Failure(fetchResult)
    }
}
