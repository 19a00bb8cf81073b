package app.driver

// ── Geofence outcome ─────────────────────────────────────────────────────────

/** Outcomes from the geofence-skip path (driver outside geofence). */
sealed class GeofenceOutcome : StopOutcome() {
    /**
     * The driver was outside the stop geofence; [isLastStop] is `true` for the drop-off.
     */
    data class OutOfGeofence(val isLastStop: Boolean) : GeofenceOutcome()
}
