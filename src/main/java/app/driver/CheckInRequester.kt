/*
 * Sends a check-in for an order stop with the device's current position, falling back to 0.0, 0.0
 * when none is known, and returns the call's Result unchanged.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.LatLng

class CheckInRequester @Inject constructor(
    private val api: OrderBonusApiService,
    private val locationSource: LocationStore,
) {

    suspend fun sendCheckIn(orderUuid: String, addressId: String): Result<StartUnloadingResult> {
        val currentLatLng = locationSource.getLocation()
            ?: LatLng(0.0, 0.0)

        return api.loadIncentiveList(
            StartUnloadingArgs(
                orderUuid = orderUuid,
                addressId = addressId,
                latLng = StartUnloadingArgs.LatLng(currentLatLng.latitude, currentLatLng.longitude)
            )
        )
    }
}
