/*
 * Sends an arrival for one order address to the remote service and returns the service's result
 * unchanged. The request carries the driver's current coordinates, taken from the location store.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import javax.inject.Inject

class ArrivalRequester @Inject constructor(
    private val remoteService: OrderBonusApiService,
    private val locationProvider: LocationStore
) {
    suspend fun sendArrival(
        orderUuid: String,
        addressId: String
    ): Result<StartLoadingResult> {
        // With no known location the request is still sent, carrying 0.0, 0.0 as its coordinates.
        val location = locationProvider.getLocation() ?: LatLng(0.0, 0.0)
        val latitude = location.latitude
        val longitude = location.longitude

        val startLoadingArgs = StartLoadingArgs(
            orderUuid = orderUuid,
            addressId = addressId,
            latLng = StartLoadingArgs.LatLng(
                latitude = latitude,
                longitude = longitude
            ),
        )

        return remoteService.loadPromotionRules(startLoadingArgs)
    }
}
