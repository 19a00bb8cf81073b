package app.driver

/** Result of geofence check: proceed with the action or skip it. */
sealed class GeofenceAction {
    /**
     * Geofence check passed; unloading may start.
     */
    object Proceed : GeofenceAction()
    /**
     * Driver is outside the geofence; unloading is not started.
     */
    object Skip : GeofenceAction()
}
