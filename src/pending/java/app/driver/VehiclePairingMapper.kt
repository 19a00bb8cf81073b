package app.driver

import com.garterio.global.driver.remote.dapi.driver_fleet.LatestVehiclePairingRawDataResponse

/**
 * Converts the raw latest-pairing payload into LatestVehiclePairingDataResponse; optional sections
 * stay null when the response leaves them out.
 */
object VehiclePairingMapper {

    fun mapVehiclePairing(
        response: LatestVehiclePairingRawDataResponse
    ): LatestVehiclePairingDataResponse =
        LatestVehiclePairingDataResponse(
            vehiclePairing = LatestVehiclePairing(
                requiredToShow = response.getRequiredToShow(),
                lastOperation = response.getLastOperation()?.let {
                    // Each raw operation field is passed through unchanged, including the
                    // operation UUID later used to acknowledge it.
                    LatestVehiclePairing.LastOperation(
                        operationUUID = it.getOperationUuid(),
                        operationAt = it.getOperatedAt(),
                        readAt = it.getReadAt(),
                        type = it.getType()
                    )
                },
                dialog = response.getDialog()?.let {
                    // With no dialog in the response, dialog stays null.
                    DialogContent2(
                        title = it.getTitle(),
                        body = it.getBody()
                    )
                }
            )
        )
}
