package app.driver

/**
 * Outcome of an order submission.
 * It is a sealed class for safe `when` checks.
 */
sealed class SubmitState : DriverEventMarker
