/*
 * Success paths log an OrderCompleted event before loading the order. Error paths split API errors
 * by code from other throwables, and both fall back to OrderDetailErrorMapper.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

/**
 * Turns an order-detail load, or the error from a driver action, into an ArrivalOutcome for
 * the order detail screen.
 */
class OrderDetailCoordinator @Inject constructor(
    private val orderRepository: OngoingOrderSafetyLoader,
    private val commonErrorMapper: OrderDetailErrorMapper,
    private val analytics: AnalyticsEventListener,
    private val orderInfoProvider: DriverAccountService,
    private val driverInfoProvider: DriverTripInfo
) {
    /**
     * Gathers the vehicle model, remark and city id for the analytics event, then loads the
     * ongoing order and wraps it in Success.
     */
    suspend fun fetchOrderDetail(orderId: String): ArrivalOutcome.Success {
        val vehicleType = driverInfoProvider.vehicleModel
        val driverId = driverInfoProvider.remark
        // A null account info or city id becomes the string "null" here, because toString on a
        // nullable value returns "null".
        val cityId =  orderInfoProvider.accountInfo?.cityId.toString()
        analytics.onEvent(OrderCompleted(vehicleType, driverId, cityId))
        val result = orderRepository.loadOngoingOrder(orderId)
        return ArrivalOutcome.Success(orderDetailResult = result)
    }

    suspend fun handleError(throwable: Throwable, orderId: String): ArrivalOutcome.OrderDetailError {
        return when (throwable) {
            is ApiException -> handleApiError(throwable.errorCode, orderId)
            else -> handleGenericError(throwable, orderId)
        }
    }

    private suspend fun handleApiError(
        errorCode: Int,
        orderId: String
    ): ArrivalOutcome.OrderDetailError {
        // Only 70002 reloads the order, so PotentialViolation carries fresh order data. 70001 and
        // 20003 return fixed results, and any other code goes to the mapper.
        return when (errorCode) {
            70001 -> ArrivalOutcome.OrderDetailError.Acknowledged
            70002 -> {
                val orderDetailResult = orderRepository.loadOngoingOrder(orderId)
                ArrivalOutcome.OrderDetailError.PotentialViolation(orderDetailResult)
            }
            20003 -> ArrivalOutcome.OrderDetailError.Skipped
            else -> {
                val commonError = commonErrorMapper.fetchOrderDetail(errorCode, orderId)
                ArrivalOutcome.OrderDetailError.CommonError(error = commonError)
            }
        }
    }

    /**
     * Non-API throwables always become CommonError through the mapper.
     */
    private suspend fun handleGenericError(throwable: Throwable, orderId: String): ArrivalOutcome.OrderDetailError {
        val commonError = commonErrorMapper.mapErrorToResult(throwable, orderId)
        return ArrivalOutcome.OrderDetailError.CommonError(error = commonError)
    }

}
