/*
 * Singleton marker returned when the geofence check says to skip the mid-stop.
 */
package app.driver

internal object NoMidStopNeeded : EventMarker
