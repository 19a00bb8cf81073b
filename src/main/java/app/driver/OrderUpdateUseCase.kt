/*
 * Sends an order status update with the current position. On success it reloads the order, and on
 * failure it maps the error, returning either as a LoadingHandlerResult.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

internal class OrderUpdateUseCase @Inject constructor(
    private val orderApi: RideOrderActionService,
    private val locationProvider: LocationStore,
    private val resultRepository: OrderResultRepository
) {
    suspend fun updateOrder(info: OrderInfo): LoadingHandlerResult {
        val latLng = currentLatLng()
        val result = orderApi.updateOrderStatus(
            uuid = info.uuid,
            subset = info.subset,
            latLng = latLng
        )
        return when {
            // On success the order is fetched again by uuid instead of being built from the update
            // response.
            result.isSuccess -> resultRepository.fetchOrder(info.uuid)
            else -> resultRepository.handleFailure(result.exceptionOrNull()!!, info.uuid)
        }
    }

    private fun currentLatLng(): LatLng {
        // With no known location, 0.0/0.0 is sent rather than skipping the update.
        return locationProvider.getLocation() ?: LatLng(
            latitude = 0.0,
            longitude = 0.0
        )
    }
}
