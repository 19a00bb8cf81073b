package app.driver

/**
 * Root of every event the request processor accepts; it splits into requests and steps.
 */
sealed class DropOffProcessEvent : DriverEventMarker
