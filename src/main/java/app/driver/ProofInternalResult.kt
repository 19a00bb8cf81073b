/*
 * Sealed root of all proof results, tagged with DriverEventMarker.
 */
package app.driver

sealed class ProofInternalResult : DriverEventMarker
