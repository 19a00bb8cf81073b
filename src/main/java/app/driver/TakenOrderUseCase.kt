/*
 * Marks an order as picked up at the current position and reloads it on success. On failure it
 * first sends a pickup-failed event, then maps the error into LoadingResult.Failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

internal class TakenOrderUseCase @Inject constructor(
    private val orderApi: RideOrderActionService,
    private val eventTracker: EventSink,
    private val locationProvider: LocationStore,
    private val resultRepository: TakenOrderResultRepository,
) {
    suspend fun takeOrder(info: OrderInfo, orderId: String): LoadingResult {
        val uuid = info.uuid
        // A missing location falls back to 0.0/0.0 so the request still goes out.
        val latLng = currentLatLng()
        // orderId is passed alongside info.uuid, but only uuid is used afterwards for reloading
        // and error mapping.
        val result = orderApi.markPickedUp(
            uuid,
            orderId,
            latLng
        )
        return when {
            result.isSuccess -> resultRepository.fetchOrder(uuid)
            else -> {
                // The event is sent before mapping, so it is recorded even if handleFailure
                // throws.
                trackTakenOrder(info)
               return resultRepository.handleFailure(result.exceptionOrNull()!!,uuid)
            }
        }
    }

    private fun trackTakenOrder(info: OrderInfo) {
        eventTracker.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                PickupEvent.PickupFailed("taken_order_details"),
                info
            )
        )
    }

    private fun currentLatLng(): LatLng {
        return locationProvider.getLocation() ?: LatLng(
            latitude = 0.0,
            longitude = 0.0
        )
    }
}
