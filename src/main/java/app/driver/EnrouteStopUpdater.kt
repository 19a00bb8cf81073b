package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

internal class EnrouteStopUpdater @Inject constructor(
    private val orderApi: RideOrderActionService,
    private val locationProvider: LocationStore,
    private val resultHandler: OrderResultReporter
) {
    /**
     * Uses the location at call time; both success and failure end in an StopActionOutcome.
     */
    suspend fun arriveAtStop(orderInfo: OrderInfo, stopId: String): StopActionOutcome {
        val location = getCurrentLatLng()
        val orderUuid = orderInfo.uuid

        return orderApi.markArrived(orderUuid, stopId, location).fold(
            onSuccess = {
                resultHandler.reportStopArrived(orderUuid)
            },
            onFailure = { throwable ->
                resultHandler.reportStopFailure(throwable, orderUuid)
            }
        )
    }

    // Falls back to (0, 0) when no location is known.
    private fun getCurrentLatLng(): LatLng = locationProvider.getLocation() ?: LatLng(0.0, 0.0)
}
