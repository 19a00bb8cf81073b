/*
 * Sends vehicle pairing acknowledgements and loads the latest pairing state, running each backend
 * call on the dispatcher from Triple3Holder and encoding request arguments with JsonHelper.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.driver_fleet.AcknowledgeVehicleOperationArgs
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Sends acknowledgements and loads pairing state for vehicle operations through DriverBackendApi.
 */
class VehicleOperationRepositoryImpl @Inject constructor(
    private val api: DriverBackendApi,
    private val jsonEncoder: JsonHelper,
    private val dispatcherProvider: Triple3Holder
) : FleetDataSource {

    override suspend fun isEnabled(operationUUID: String): Boolean =
        withContext(dispatcherProvider.getDispatcher()) {
            // The UUID is wrapped in AcknowledgeVehicleOperationArgs and sent as JSON, and the
            // method returns the response's isSuccess flag.
            val response = api.acknowledgeVehiclePairingOperation(
                jsonEncoder.toJson(
                    AcknowledgeVehicleOperationArgs(operationUUID)
                )
            )
            response.isSuccess
        }

    override suspend fun load(): LatestVehiclePairingDataResponse =
        withContext(dispatcherProvider.getDispatcher()) {
            // Only the data payload is handed to VehiclePairingMapper.
            VehiclePairingMapper.mapVehiclePairing(api.getLatestVehiclePairing().data)
        }
}
