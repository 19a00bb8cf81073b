/*
 * Decides a drop-off stop's arrival state from the last address and a geofence check. Arrival
 * reports are passed straight through to ArrivalReporter.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class GeofenceArrivalChecker @Inject constructor(
    private val geofenceHandler: GeofenceHandler,
    private val arrivalReporter: ArrivalReporter,
) {
    suspend fun reportArrival(orderId: String): ArrivalOutcome {
        return arrivalReporter.submitArrival(orderId)
    }

    fun evaluateDropOff(info: OrderInfo, withViolationReport: Boolean): StopArrivalState {
        val addrInfo = info.addrInfo.lastOrNull()
        // If the last stop already has arrivedAt, this returns ArrivalPending without a geofence
        // check. An empty address list gives null here and goes on to the check.
        if (addrInfo?.arrivedAt != null) return StopArrivalState.ArrivalPending

        val action = geofenceHandler.checkGeofence(
            info,
            GeofenceHandler.StopType.DROP_OFF,
            addrInfo,
            withViolationReport,
        )

        // Proceed maps to ArrivalIdle and Skip maps to ArrivalDone.
        return when (action) {
            GeofenceAction.Proceed -> StopArrivalState.ArrivalIdle
            GeofenceAction.Skip -> StopArrivalState.ArrivalDone
        }
    }
}
