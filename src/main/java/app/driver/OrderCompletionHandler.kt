/*
 * Turns a remote call on one order into an OrderInfoResult, imported here as BillReceivedResult.
 * onBillReceived sends the call, and handleBillFailure maps any failure. Both reload paths go
 * through loadOrderResult, which reads the order from the injected loader.
 */
package app.driver

import app.driver.OrderInfoResult as BillReceivedResult
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class OrderCompletionHandler @Inject constructor(
    private val orderApiService: OrderApiService,
    private val orderRepository: OngoingOrderSafetyLoader,
    private val logger: Logger,
) {
    /**
     * Handle bill received event. Update bill status.
     */
    suspend fun onBillReceived(orderUuid: String): BillReceivedResult {
        // fold runs exactly one branch, so on this path the order is reloaded only after the call
        // succeeds, and the result is wrapped as LoadSuccess.
        return orderApiService.rejectOrder(orderUuid).fold(
            onSuccess = {
                BillReceivedResult.LoadSuccess(loadOrderResult(orderUuid))
            },
            onFailure = { t -> handleBillFailure(t, orderUuid) }
        )
    }

    private suspend fun handleBillFailure(
        t: Throwable,
        orderUuid: String,
    ): BillReceivedResult =
        when (t) {
            is ApiException -> when (t.errorCode) {
                // For error code 10009 the order is still reloaded, but it is reported as
                // RefreshSuccess rather than LoadSuccess.
                10009 -> {
                    BillReceivedResult.RefreshResult.RefreshSuccess(loadOrderResult(orderUuid))
                }

                else -> {
                    // Any other ApiException is logged under the shared tag and gives RefreshNone
                    // without reloading.
                    logger.error(LOG_DRIVER_COMPLETE_TO_COMPLETED, t)
                    BillReceivedResult.RefreshResult.RefreshNone
                }
            }

            else -> {
                logger.error(LOG_DRIVER_COMPLETE_TO_COMPLETED, t)
                BillReceivedResult.RefreshResult.RefreshNone
            }
        }

    private suspend fun loadOrderResult(orderUuid: String): OngoingOrderResult {
        // An empty uuid is only logged, and the load below still runs with it.
        if (orderUuid.isEmpty()) {
            logEmptyOrderUuid(logger, javaClass.simpleName, "GetOrderDetail after Bill Received")
        }
        return orderRepository.loadOngoingOrder(orderUuid)
    }

    companion object {
        private const val LOG_DRIVER_COMPLETE_TO_COMPLETED = "LOG_DRIVER_COMPLETE_TO_COMPLETED"
    }
}
