/*
 * Decides whether an order-details step may go ahead, given the driver's distance to a stop
 * address. checkGeofence measures the SphericalUtil distance from LocationStore's current position
 * to the address. It combines that result with the dispatcherProvider flag and the caller's
 * checkLocation flag. If the order enables loading geofence checks and any of the three fails, it
 * sends a FarLocationDialogViewedEvent to EventSink and returns Skip; otherwise it returns
 * Proceed.
 */
package com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence

import app.driver.EventSink
import app.driver.FarLocationEvent
import app.driver.LocationEnabledChecker
import app.driver.GeofenceAction
import app.driver.LocationStore
import app.driver.fillOrderEventData
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.google.maps.android.SphericalUtil
import javax.inject.Inject

class GeofenceHandler @Inject constructor(
    private val dispatcherProvider: LocationEnabledChecker,
    private val locationProvider: LocationStore,
    private val eventTracker: EventSink
) {
    fun checkGeofence(
        info: OrderInfo,
        type: StopType,
        value: AddressInfo?,
        checkLocation: Boolean
    ): GeofenceAction {
        // The distance is checked even when the geofence check is disabled, and a null address or
        // unknown location counts as outside.
        val isWithinFarProximity = isWithinRadius(value?.latLng, info.geofenceCheck.loadingGeofenceRadius)

        // Passing requires the service flag, the location check flag and being inside the radius
        val shouldPassGeofence = dispatcherProvider.isFeatureEnabled()
                && checkLocation && isWithinFarProximity

        // With loadingGeofenceCheckEnabled false the result is always Proceed, whatever the flags
        // or distance.
        return if (info.geofenceCheck.loadingGeofenceCheckEnabled && !shouldPassGeofence) {
            reportGeofenceViolation(
                info,
                type,
                dispatcherProvider.isFeatureEnabled(),
                checkLocation
            )
            GeofenceAction.Skip
        } else {
            GeofenceAction.Proceed
        }
    }

    private fun reportGeofenceViolation(
        info: OrderInfo,
        type: StopType,
        isLocationServiceEnabled: Boolean,
        isPermissionGranted: Boolean
    ) {
        // Only the first failing cause is reported, checked in this order; checkLocation arrives
        // as isPermissionGranted, so false there yields Permission.
        val reason = when {
            !isLocationServiceEnabled -> "Location service"
            !isPermissionGranted -> "Permission"
            else -> "Outside geofence"
        }

        eventTracker.sendDescribedEvent(
            FarLocationEvent.FarLocationDialogViewedEvent(reason, type.stopTypeToString(), "order_details").fillOrderEventData(info)
        )
    }

    private fun StopType.stopTypeToString(): String = when (this) {
        StopType.PICK_UP -> "pick_up"
        StopType.MID_STOP -> "mid_stop"
        StopType.DROP_OFF -> "drop_off"
    }

    private fun isWithinRadius(latlng: LatLng?, radius: Int): Boolean {
        val myLoc = locationProvider.getLocation()?.let {
            com.google.android.gms.maps.model.LatLng(
                it.latitude,
                it.longitude
            )
        }

        if (myLoc == null) {
            return false
        } else {
            if (latlng == null) {
                return false
            } else {
                val address = com.google.android.gms.maps.model.LatLng(
                    latlng.latitude,
                    latlng.longitude
                )

                val distance = SphericalUtil.computeDistanceBetween(myLoc, address)
                // The distance is in metres and radius is integer-divided by 100, so a radius of
                // 25000 allows up to 250 m, while any radius under 100 becomes 0.
                return distance <= radius/100
            }
        }
    }

    enum class StopType {
        PICK_UP, MID_STOP, DROP_OFF
    }
}
