/*
 * Reports a driver's arrival for an order by sending the current location. It then turns the reply
 * into an ArrivalOutcome through OrderDetailCoordinator.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import javax.inject.Inject

class ArrivalReporter @Inject constructor(
    private val arrivalApi: RideOrderActionService,
    private val locationProvider: LocationStore,
    private val errorHandler: OrderDetailCoordinator,
) {
    /**
     * Sent with every arrival call and set to true only after an Acknowledged error, so this
     * instance passes true from then on.
     */
    private var arrivalReported: Boolean = false

    /**
     * Falls back to 0.0, 0.0 when no location is stored.
     */
    private val currentLatLng: LatLng
        get() = locationProvider.getLocation() ?: LatLng(0.0, 0.0)

    suspend fun submitArrival(orderId: String): ArrivalOutcome {
        return arrivalApi.updateDriverLocation(orderId, currentLatLng, arrivalReported)
            .fold(
                onSuccess = {
                    errorHandler.fetchOrderDetail(orderId)
                },
                onFailure = { throwable ->
                    val outcome = errorHandler.handleError(throwable, orderId)
                    if (outcome is ArrivalOutcome.OrderDetailError.Acknowledged) {
                        // Only Acknowledged flips the flag; other error outcomes leave it
                        // unchanged.
                        arrivalReported = true
                    }
                    outcome
                }
            )
    }
}
