/*
 * Marks arrival at an order's pending mid-route stop. Both methods look up the pending address
 * first; handleMidStopWithGeofence then lets the geofence check decide, while updateMidStop goes
 * straight to the stop updater. A failed lookup is logged and becomes an AddressLookupFailed
 * failure, so callers never see the exception.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

internal class EnrouteMidStopHandler @Inject constructor(
    private val geofenceHandler: GeofenceHandler,
    private val stopUpdater: EnrouteStopUpdater,
    private val logger: DriverLogger
) {
    /**
     * Returns NoMidStopNeeded, an StopActionOutcome, so callers must handle both kinds of
     * EventMarker.
     */
    suspend fun handleMidStopWithGeofence(
        orderInfo: OrderInfo,
        isReplace: Boolean
    ): EventMarker {
        val addressResult = orderInfo.addrInfo.findPendingAddress()
        return addressResult.fold(
            onSuccess = { id ->
                val action = geofenceHandler.checkGeofence(
                    orderInfo = orderInfo,
                    stopType = GeofenceHandler.StopType.MID_STOP,
                    addressInfo = id,
                    isReplace = isReplace
                )
                when (action) {
                    GeofenceAction.Proceed -> stopUpdater.arriveAtStop(orderInfo, id.addressId)
                    // Skip makes no arrival call, so the caller gets a marker rather than a stop
                    // outcome.
                    GeofenceAction.Skip -> NoMidStopNeeded
                }
            },
            onFailure = {
                logger.warn(TAG, it, "enroute find address error")
                StopActionOutcome.Failure(OrderDetailError.AddressLookupFailed)
            }
        )
    }

    /**
     * Same lookup and failure mapping as the geofenced path, but marks arrival without consulting
     * the geofence handler.
     */
    suspend fun updateMidStop(orderInfo: OrderInfo): StopActionOutcome {
        val addressResult = orderInfo.addrInfo.findPendingAddress()
        return addressResult.fold(
            onSuccess = { id -> stopUpdater.arriveAtStop(orderInfo, id.addressId) },
            onFailure = {
                logger.warn(TAG, it, "enroute find address error")
                StopActionOutcome.Failure(OrderDetailError.AddressLookupFailed)
            }
        )
    }

    companion object {
        private const val TAG = "RhEnrouteMidStopHandler"
    }
}
