/*
 * Reads vehicle pairing state and acknowledges a paired vehicle by id.
 */
package app.driver

interface PairingApi {

    suspend fun fetchPairingState(): Result<LatestVehiclePairingData>

    suspend fun acknowledgeVehicle(vehicleId: String): Result<Boolean>
}
