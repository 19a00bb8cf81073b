package app.driver

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler.StopType
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

/**
 * Handles the per-stop geofence gate before unloading at a stop address.
 *
 * Two entry points:
 *
 *   [handleStop]:
 *     1. runs [GeofenceHandler.checkGeofence] with the stop type of the address
 *     2. [GeofenceAction.Proceed] → starts unloading via [StartUnloadingUseCase.startUnloading]
 *     3. [GeofenceAction.Skip] → returns [GeofenceOutcome.OutOfGeofence]
 *
 *   [unloadOrder]:
 *     - bypasses the geofence check and starts unloading directly.
 *
 * Starting to unload sends a [LocationEvent.DeliveryGpsStatus] through the [EventSink].
 */
class GeofenceStopHandler @Inject constructor(
    private val stopStore: StartUnloadingUseCase,
    private val geofenceHandler: GeofenceHandler,
    private val eventBus: EventSink,
    private val sessionStore: DriverTripInfo,
) {

    /**
     * A null addressInfo is treated as a mid-stop and, if allowed, unloads with node 0.
     */
    suspend fun handleStop(
        orderInfo: OrderInfo,
        addressInfo: AddressInfo?,
        isOfferedFromOrder: Boolean,
    ): StopOutcome {
        // Drop-off when the address is the last node in the order's address list.
        val isStopAtMostActiveStop =
            addressInfo != null && addressInfo.node == orderInfo.addrInfo.size
        // Example: with 3 addresses, node 3 is DROP_OFF and nodes 1 and 2 are MID_STOP.
        val stopType = if (isStopAtMostActiveStop) StopType.DROP_OFF else StopType.MID_STOP

        // The when has no else branch, so adding a subclass to GeofenceAction will stop this from
        // compiling until it is handled.
        return when (geofenceHandler.checkGeofence(orderInfo, stopType, addressInfo, isOfferedFromOrder)) {
            // Falls back to node 0 when the address is missing.
            GeofenceAction.Proceed -> startUnloading(orderInfo, addressInfo?.node ?: 0)
            // isLastStop mirrors the stop type computed above, so it is true only when the node
            // equals the address count.
            GeofenceAction.Skip    -> GeofenceOutcome.OutOfGeofence(isLastStop = stopType == StopType.DROP_OFF)
        }
    }

    /**
     * Continues the unload without a geofence check and goes straight to the unload call.
     */
    suspend fun unloadOrder(
        orderInfo: OrderInfo,
        addressNode: Int,
    ): OrderDetailOutcome = startUnloading(orderInfo, addressNode)

    // ── Private ──────────────────────────────────────────────────────────────

    private suspend fun startUnloading(
        orderInfo: OrderInfo,
        itemStopNode: Int,
    ): OrderDetailOutcome {
        // The GPS status event is sent before the unload call, so it goes out even when that call
        // fails.
        eventBus.sendDescribedEvent(LocationEvent.DeliveryGpsStatus(
            isFavorite = sessionStore.isFavorite,
            gpsStatus  = OrderInfo.Status.ORDER_ON_UNLOADING.value,
        ))
        // The node is passed on unchecked; unloadOrder reaches this with any caller-supplied node.
        return stopStore.startUnloading(orderInfo, itemStopNode)
    }
}
