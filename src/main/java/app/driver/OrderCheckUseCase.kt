/*
 * Sends the caller's order id, subset and position to OrderApiService.finishOrder and turns the
 * outcome into a Result of OrderCheckResult. A call that succeeds maps to Success. Three
 * ApiException error codes map to successful Pending, NotAllowed or Conflict results, so callers
 * handle them as states rather than errors. Any other exception stays a failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class OrderCheckUseCase @Inject constructor(private val repository: OrderApiService) {
    suspend fun checkOrder(input: OrderCheckInput): Result<OrderCheckResult> {
        // Only the exception is examined, and whatever value finishOrder returns on success is
        // dropped.
        return repository.finishOrder(OrderStopInfo(orderUuid = input.orderUuid, subset = input.orderSubset, latLng = input.latLng)).exceptionOrNull().let { exception ->
            when {
                exception == null -> Result.success(OrderCheckResult.Success)
                exception is ApiException -> {
                    when(exception.errorCode) {
                        // For example, errorCode 10015 yields Result.success(NotAllowed), not
                        // Result.failure.
                        10015 -> {
                            Result.success(OrderCheckResult.NotAllowed)
                        }
                        21104 -> {
                            Result.success(OrderCheckResult.Pending)
                        }
                        22002 -> {
                            Result.success(OrderCheckResult.Conflict)
                        }
                        else -> {
                            Result.failure(exception)
                        }
                    }
                }
                else -> Result.failure(exception)
            }
        }
    }

    data class OrderCheckInput(
        val orderUuid: String,
        val orderSubset: OrderInfo.Subset,
        val latLng: LatLng
    ) {
        /**
         * The string is labelled Input rather than OrderCheckInput.
         */
        override fun toString(): String = "Input(orderUuid=$orderUuid, orderSubset=$orderSubset, latLng=$latLng)"
        companion object
    }

    sealed interface OrderCheckResult {
        object Success: OrderCheckResult
        object Pending: OrderCheckResult
        object NotAllowed: OrderCheckResult
        object Conflict: OrderCheckResult
    }

}
