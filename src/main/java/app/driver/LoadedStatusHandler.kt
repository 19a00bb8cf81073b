/*
 * Marks an order delivered at its first address stop and returns a NewOrderInfoOutcome. When the
 * address is found, the markDelivered result decides whether the fetch handler loads the order
 * detail or maps the error. A failed address lookup is logged and reported as AddressLookupFailed
 * without calling the service.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class LoadedStatusHandler @Inject constructor(
    private val rideService: RideOrderActionService,
    private val locationProvider: LocationStore,
    private val statusUpdater: OrderDetailFetchHandler,
    private val logger: DriverLogger,
) {
    suspend fun handle(orderInfo: OrderInfo): NewOrderInfoOutcome {
        // Read before the address lookup, so the location is fetched even when that lookup then
        // fails.
        val currentLocation = getCurrentLocation()

        return orderInfo.addrInfo.firstAddressResult().fold(
            onSuccess = { addressInfo ->
                rideService.markDelivered(
                    stopNumber = orderInfo.uuid,
                    clickedId = addressInfo.addressId,
                    currentLocation = currentLocation
                ).fold(
                    onSuccess = {
                        statusUpdater.fetchOrderDetail(orderInfo.uuid)
                    },
                    onFailure = { error ->
                        statusUpdater.mapError(error, orderInfo.uuid)
                    }
                )
            },
            onFailure = { error ->
                logger.warn("RhToLoadedHandler", error, "to loaded find address error")
                NewOrderInfoOutcome.Failure(OrderDetailError.AddressLookupFailed)
            }
        )
    }

    /**
     * A missing location becomes (0.0, 0.0), so markDelivered still runs.
     */
    private fun getCurrentLocation(): LatLng = locationProvider.getLocation() ?: LatLng(0.0, 0.0)

    companion object
}
