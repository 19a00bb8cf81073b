/*
 * Implements PairingApi over FleetDataSource and runs each call inside runCatching, so thrown
 * exceptions come back as Result failures.
 */
package app.driver

import javax.inject.Inject

class PairingRepositoryImpl
    @Inject
    constructor(
        private val repository: FleetDataSource,
    ) : PairingApi {
        // On success, the Result holds whatever isEnabled returns for that vehicle.
        override suspend fun acknowledgeVehicle(vehicleUuid: String): Result<Boolean> = runCatching { repository.isEnabled(vehicleUuid) }

        override suspend fun fetchPairingState(): Result<LatestVehiclePairingData> =
            runCatching {
                PairingMapper.toPairingState(repository.load().data)
            }
    }
