/*
 * Loads an ongoing order into NewOrderInfoOutcome.Success, or maps a throwable through
 * OrderDetailErrorMapper into Failure. Unlike OrderDetailCoordinator, it logs no analytics event.
 */
package app.driver

import javax.inject.Inject

class OrderDetailFetchHandler @Inject constructor(
    private val orderRepository: OngoingOrderSafetyLoader,
    private val commonErrorMapper: OrderDetailErrorMapper
) {
    suspend fun fetchOrderDetail(orderId: String): NewOrderInfoOutcome.Success {
        return NewOrderInfoOutcome.Success(orderRepository.loadOngoingOrder(orderId))
    }

    suspend fun mapError(throwable: Throwable, orderId: String): NewOrderInfoOutcome.Failure {
        val appError = commonErrorMapper.mapErrorToResult(throwable, orderId)
        return NewOrderInfoOutcome.Failure(commonError = appError)
    }
}
