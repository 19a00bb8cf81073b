package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class OrderDetailErrorMapper @Inject constructor(
    private val orderDetailApi: OngoingOrderSafetyLoader
) {
    // Maps an API error code to a result; a wrong order status reloads the order detail.
    suspend fun fetchOrderDetail(errorCode: Int, orderId: String): OrderDetailFetchResult = when (errorCode) {
        10008 -> OrderDetailFetchResult.NetworkUnavailable

        999005 -> OrderDetailFetchResult.SessionExpired

        10007 -> OrderDetailFetchResult.OrderCancelled

        10002 -> OrderDetailFetchResult.OrderNotFound

        // Only this code triggers a further load, so the caller gets the current order state
        // alongside the error.
        10009 -> {
            val result = orderDetailApi.loadOngoingOrder(orderId)
            OrderDetailFetchResult.OrderStatusNotCorrect(result)
        }

        else -> OrderDetailFetchResult.UnknownError
    }

    /**
     * Only ApiException carries an error code; any other throwable maps to UnknownError without a
     * network call.
     */
    suspend fun mapErrorToResult(throwable: Throwable, orderId: String): OrderDetailFetchResult = if (throwable !is ApiException) {
        OrderDetailFetchResult.UnknownError
    } else {
        fetchOrderDetail(throwable.errorCode, orderId)
    }
}
