/*
 * Turns a stop-arrival call's result into a StopActionOutcome: success reloads the ongoing order
 * and wraps it in Success, while failure maps the throwable through the error mapper into Failure.
 */
package app.driver

import javax.inject.Inject

internal class OrderResultReporter @Inject constructor(
    private val orderDetailApi: OngoingOrderSafetyLoader,
    private val orderDetailFetcher: OrderDetailErrorMapper
) {
    suspend fun reportStopArrived(orderId: String): StopActionOutcome {
        val result = orderDetailApi.loadOngoingOrder(orderId)
        return StopActionOutcome.Success(result)
    }

    suspend fun reportStopFailure(throwable: Throwable, orderId: String): StopActionOutcome {
        val fetchResult = orderDetailFetcher.mapErrorToResult(throwable, orderId)
        return StopActionOutcome.Failure(fetchResult)
    }
}
