package app.driver

import javax.inject.Inject

/**
 * Fetches the record for an order and, when that succeeds, loads the order's detail.
 * A failed fetch yields [OrderDetailState.Idle].
 */
class OrderFlowCoordinator @Inject constructor(
    private val orderFlowService: AdRemoteApi,
    private val orderDetailRepository: OngoingOrderSafetyLoader,
) {

    /**
     * The order detail is loaded only after the record fetch succeeds. Any fetch failure is
     * dropped without logging and yields Idle, so callers cannot see why it failed.
     */
    suspend fun startOrderFlow(orderId: String, recordType: Int, extra: String): OrderDetailState {
        return orderFlowService.fetchRecord(orderId, recordType, extra)
            .fold(
                onSuccess = { OrderDetailState.Success(orderDetailRepository.loadOngoingOrder(orderId)) },
                onFailure = { OrderDetailState.Idle },
            )
    }
}
