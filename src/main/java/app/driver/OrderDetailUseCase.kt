/*
 * Submits the order at the device's current position and then reloads it, wrapping the outcome in
 * a GetOrderDetailResult. A submit error ends as Failure. Done yields Success and Rejected yields
 * GetOrderDetail, and both carry the order reloaded through OngoingOrderSafetyLoader.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

@Suppress("PropertyName")
class OrderDetailUseCase @Inject constructor(
    private val orderRepository: OngoingOrderSafetyLoader,
    private val orderStatusUpdater: SubmitOrderUseCase,
    private val locationProvider: LocationStore
) {

    suspend fun getOrderDetail(orderInfo: OrderInfo): GetOrderDetailResult {
        val currentLocation = getCurrentLocation()

        // The input carries only the order identity, subset and position; no goods images are sent
        // from this path.
        val submitOrderInput = SubmitOrderUseCase.Input(
            orderUuid = orderInfo.uuid,
            orderSubset = orderInfo.subset.value,
            latLon = LatLng(latitude = currentLocation.latitude, longitude = currentLocation.longitude),
            goodsImageUrls = emptyList()
        )
        val result = orderStatusUpdater.execute(submitOrderInput)
        // Any error from execute returns Failure here, so getOrThrow below is only reached on
        // success and does not throw.
        result.exceptionOrNull()?.let {
            return GetOrderDetailResult.Failure
        }

        return when (result.getOrThrow()) {
            SubmitOrderUseCase.SubmitOrderOutcome.Done -> {
                val order = orderRepository.loadOngoingOrder(orderInfo.uuid)
                GetOrderDetailResult.Success(result = order)
            }

            SubmitOrderUseCase.SubmitOrderOutcome.Rejected -> {
                fetchOrderDetail(orderInfo.uuid)
            }
        }
    }

    private fun getCurrentLocation(): LatLng {
        // With no known location the submit is sent with 0.0, 0.0 instead of failing.
        return locationProvider.getLocation() ?: LatLng(0.0, 0.0)
    }

    private suspend fun fetchOrderDetail(orderId: String): GetOrderDetailResult.GetOrderDetail {
        val order = orderRepository.loadOngoingOrder(orderId)
        return GetOrderDetailResult.GetOrderDetail(order)
    }
}
