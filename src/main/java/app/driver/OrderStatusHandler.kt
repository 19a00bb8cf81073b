package app.driver

import javax.inject.Inject

/**
 * The order-detail screen's pick-up queue (pk) step: asks where the driver stands in the queue
 * for an order-hall order. Every failure comes back as an
 * [OrderPickUpUseCase.OrderPickUpOutcome.OrderPickUpFailure], never as a thrown error.
 */
class OrderStatusHandler @Inject constructor(
    private val pickUpUseCase: OrderPickUpUseCase,
) {
    suspend fun fetchPickUpStatus(orderUuid: String, status: Int, endTime: Long): OrderPickUpUseCase.OrderPickUpOutcome =
        pickUpUseCase.fetchPickUpStatus(StatusTriple(orderUuid, status, endTime))
}
