/*
 * Confirms an order at its first address stop and turns the outcome into a CallUserResult. When
 * the first address is found, the ride service confirms with the order uuid as stop number, that
 * address id and the current location, and the repository then either reloads the ongoing order or
 * maps the error. A failed address lookup is logged and reported as AddressLookupFailed without
 * calling the service.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class CallUserHandler @Inject constructor(
    private val rideService: RideOrderActionService,
    private val locationProvider: LocationStore,
    private val callUserRepository: CallUserRepository,
    private val logger: DriverLogger,
) {
    suspend fun handle(orderInfo: OrderInfo): CallUserResult =
        orderInfo.addrInfo.firstAddressResult().fold(
            onSuccess = { addressBlock ->
                rideService.confirmOrder(
                    stopNumber = orderInfo.uuid,
                    clickedId = addressBlock.addressId,
                    currentLocation = getCurrentLocation()
                ).fold(
                    onSuccess = {
                        callUserRepository.fetchOrderInfo(orderInfo.uuid)
                    },
                    onFailure = { error ->
                        callUserRepository.toFailure(error, orderInfo.uuid)
                    }
                )
            },
            onFailure = { error ->
                logger.warn("RhCallUserHandler", error, "call user find address error")
                CallUserResult.Failure(commonError = OrderDetailError.AddressLookupFailed)
            }
        )

    /**
     * A missing location becomes (0.0, 0.0), so confirmOrder still runs instead of being skipped.
     */
    private fun getCurrentLocation(): LatLng = locationProvider.getLocation() ?: LatLng(0.0, 0.0)

    companion object
}
