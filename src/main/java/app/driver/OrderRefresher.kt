/*
 * Refreshes an order by updating its timestamp through the order API and then reloading
 * ongoing-order detail. Success wraps the reloaded detail. A failure is mapped by error type and
 * code, and one code also reloads detail. Every reload goes through fetchOrderDetail, which logs
 * an empty order id before loading.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class OrderRefresher @Inject constructor(
    private val orderApi: OrderApiService,
    private val orderDetailRepository: OngoingOrderSafetyLoader,
    private val tracker: DriverLogger,
) {
    companion object {
        private const val ERROR_ORDER_OBJECT_CHANGED = 10009
        private const val ERROR_ORDER_DATA_INCOMPLETE = 10015
    }

    suspend fun refreshOrderDetail(orderId: String, displayId: String, confirmPriceFen: Long): OrderRefreshResult {
        // Detail is fetched only after the timestamp update succeeds.
        return orderApi.updateOrderTimestamp(displayId, confirmPriceFen, 0)
            .fold(
                onSuccess = {
                    OrderRefreshResult.Success(fetchOrderDetail(orderId))
                },
                onFailure = { error -> mapApiError(orderId, error) },
            )
    }

    private suspend fun mapApiError(orderId: String, error: Throwable): OrderRefreshResult =
        when {
            error is ApiException -> {
                // ERROR_ORDER_OBJECT_CHANGED still reloads detail, and ERROR_ORDER_DATA_INCOMPLETE
                // keeps the server message. Other codes become UnknownError, as non-ApiException
                // errors do.
                when (error.errorCode) {
                    ERROR_ORDER_OBJECT_CHANGED ->
                        OrderRefreshResult.Failure.RefreshOrder(fetchOrderDetail(orderId))

                    ERROR_ORDER_DATA_INCOMPLETE ->
                        OrderRefreshResult.Failure.BackendError(error.message)
                    else -> OrderRefreshResult.Failure.UnknownError(error)
                }
            }
            else -> OrderRefreshResult.Failure.UnknownError(error)
        }

    private suspend fun fetchOrderDetail(orderId: String): OngoingOrderResult {
        // An empty id is only logged, and the load below still runs with it.
        if (orderId.isEmpty()) {
            val className = javaClass.simpleName
            logEmptyOrderUuid(
                tracker,
                className,
                "GetOrderDetail after Bill Received"
            )
        }

        return orderDetailRepository.loadOngoingOrder(orderId)
    }
}
