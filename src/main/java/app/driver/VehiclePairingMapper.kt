/*
 * Copies raw latest-pairing data into a LatestVehiclePairingDataResponse field by field, changing
 * no values. The optional last operation and dialog stay null when absent; otherwise each becomes
 * a LastOperation or DialogRepo.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.driver_fleet.LatestVehiclePairingRawDataResponse

object VehiclePairingMapper {

    /**
     * Holds no state and only builds new objects, so any caller can use it.
     */
    fun mapVehiclePairing(
        response: LatestVehiclePairingRawDataResponse
    ): LatestVehiclePairingDataResponse =
        LatestVehiclePairingDataResponse(
            data = LatestVehiclePairing(
                isRequiredToShow = response.isRequiredToShow,
                lastOperation = response.lastOperation?.let {
                    LastOperation(
                        operationUUID = it.operationUUID,
                        operatedAt = it.operatedAt,
                        readAt = it.readAt,
                        type = it.type
                    )
                },
                dialog = response.dialog?.let {
                    DialogRepo(
                        title = it.title,
                        body = it.body
                    )
                }
            )
        )
}
