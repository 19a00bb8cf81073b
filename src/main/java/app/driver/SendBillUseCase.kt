package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class SendBillUseCase @Inject constructor(
    private val orderApiService: OrderApiService,
    private val orderRepository: OngoingOrderSafetyLoader,
) {
    suspend fun loadOrderInfo(orderUuid: String): SendBillResult {
        // Only the order uuid is sent; the second and third arguments are passed as null and an
        // empty list.
        val params = OrderBillArgs(orderUuid, null, emptyList())
        val result = orderApiService.bookOrder(params)
        // Every path returns a result, and each one except OrderClosed and ProcessingFailed
        // reloads the ongoing order, so a failed booking still hands the caller fresh order info.
        return result.fold(
            onSuccess = { fetchOrderInfo(orderUuid) },
            onFailure = { t -> handleError(t, orderUuid) }
        )
    }

    suspend fun fetchOrderInfo(orderUuid: String): SendBillResult.Success {
        val newOrderInfo = orderRepository.loadOngoingOrder(orderUuid)
        return SendBillResult.Success(newOrderInfoResult = newOrderInfo)
    }

    suspend fun handleError(
        t: Throwable,
        orderUuid: String,
    ): SendBillResult.Error {
        // Only ApiException carries an error code; any other throwable is mapped to SystemError
        // after the order is reloaded.
        return when (t) {
            is ApiException -> {
                // API error codes
                val error = when (t.errorCode) {
                    20018 -> SendBillResult.Error.OrderClosed
                    10007 -> SendBillResult.Error.ProcessingFailed
                    // Codes 10015 and 10009 both mean the order status did not match, so the
                    // latest order is reloaded for the caller.
                    10015,
                    10009 ->
                        SendBillResult.Error.OrderStatusNotCorrect(
                            newOrderInfoResult = orderRepository.loadOngoingOrder(
                                orderUuid
                            )
                        )

                    else -> SendBillResult.Error.SystemError(
                        newOrderInfoResult = orderRepository.loadOngoingOrder(
                            orderUuid
                        )
                    )
                }
                error
            }

            else -> SendBillResult.Error.SystemError(orderRepository.loadOngoingOrder(orderUuid))
        }
    }

    private companion object
}
