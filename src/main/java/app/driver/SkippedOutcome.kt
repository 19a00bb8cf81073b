/*
 * Pending result returned when the geofence check says to skip pick-up.
 */
package app.driver

sealed class SkippedOutcome : PendingResult() {
    object Skipped : SkippedOutcome()
}
