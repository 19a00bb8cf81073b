/*
 * Helpers that turn a LocationDialogResult into a reason string and send the matching dialog event
 * to an EventSink. All three follow the same path: resolve the reason, skip results with no
 * mapping, build the event, optionally attach order data, then send. @JvmOverloads lets Java
 * callers leave out the OrderInfo.
 */
@file:JvmName("GpsFailedDialogEventsKt")

package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

@JvmOverloads
fun reportGpsDialogCtaClicked(
    sink: EventSink,
    screen: String,
    result: LocationDialogResult,
    info: OrderInfo? = null
) {
    val reason = gpsFailedReason(result)
    // An empty reason marks a result outside GrantLocationPermissions, GrantPreciseLocation and
    // EnableLocation, so no event is sent for it.
    if (reason.isNotEmpty()) {
        sink.sendDescribedEvent(GpsFailedDialogEvent.GPSFailedDialogCtaClicked(screen, reason).apply {
            // fillOrderEventData runs with the new event as receiver, before the event reaches the
            // sink, and only when info is non-null.
            info?.let { fillOrderEventData(it) }
        })
    }
}

@JvmOverloads
fun reportGpsDialogViewed(
    sink: EventSink,
    screen: String,
    result: LocationDialogResult,
    info: OrderInfo? = null
) {
    val reason = gpsFailedReason(result)
    if (reason.isNotEmpty()) {
        sink.sendDescribedEvent(GpsFailedDialogEvent.GPSFailedDialogViewed(screen, reason).apply {
            info?.let { fillOrderEventData(it) }
        })
    }
}

@JvmOverloads
fun reportGpsDialogDismissed(
    sink: EventSink,
    screen: String,
    result: LocationDialogResult,
    info: OrderInfo? = null
) {
    val reason = gpsFailedReason(result)
    if (reason.isNotEmpty()) {
        sink.sendDescribedEvent(GpsFailedDialogEvent.GPSFailedDialogDismissed(screen, reason).apply {
            info?.let { fillOrderEventData(it) }
        })
    }
}

private fun gpsFailedReason(result: LocationDialogResult): String {
    return when (result) {
        is LocationDialogResult.GrantLocationPermissions -> "app_permission_off"
        is LocationDialogResult.GrantPreciseLocation -> "precise_location_off"
        is LocationDialogResult.EnableLocation -> "system_location_off"
        else -> ""
    }
}
