package app.driver

/**
 * Outcome of handling a stop: either an order detail outcome or a geofence outcome.
 */
sealed class StopOutcome
