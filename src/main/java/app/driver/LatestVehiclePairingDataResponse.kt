/*
 * Wraps a required LatestVehiclePairing under the data field.
 */
package app.driver

data class LatestVehiclePairingDataResponse(
    val data: LatestVehiclePairing,
)
