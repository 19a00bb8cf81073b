/*
 * Loads a driver's vehicle-change data from the backend on the IO dispatcher and maps the raw
 * responses into VehicleChangeInfoResponse types. fetchHistory reads the driver's personal info
 * and maps the whole record, including the optional vehicle and document list. fetchHistoryPage
 * reads the current vehicle change request and maps only its vehicle data. The two calls share no
 * state, so they can run in any order.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.vehicle.VehicleChangeInfoRawResponse
import com.garterio.global.driver.remote.dapi.vehicle.VehicleChangeStatusRawResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

class VehicleChangeRepository @Inject constructor(
    private val dispatchers: CoroutineContextProvider,
    private val remoteApi: DriverBackendApi
) : VehicleChangeInfoSource {

    override suspend fun fetchHistory(): VehicleChangeInfoResponse {
        return withContext(dispatchers.io) {
            val rawData = remoteApi.getDriverPersonalInfo().data
            mapChangeInfo(data = rawData)
        }
    }

    override suspend fun fetchHistoryPage(): VehicleChangeInfoResponse.VehicleDataInfo {
        return withContext(dispatchers.io) {
            val rawData = remoteApi.getVehicleChangeRequest().data
            mapVehicleInfo(data = rawData)
        }
    }

    /**
     * Copies the eight vehicle fields one for one. The inline block in mapChangeInfo repeats the
     * same fields, so a field added here must also be added there.
     */
    private fun mapVehicleInfo(data: VehicleChangeStatusRawResponse.VehicleRawInfo) = VehicleChangeInfoResponse.VehicleDataInfo(
        id = data.id,
        vehicleTypeId = data.vehicleTypeId,
        vehicleType = data.vehicleType,
        vehiclePlate = data.vehiclePlate,
        status = data.status,
        rejectCode = data.rejectCode,
        rejectReason = data.rejectReason,
        submittedDate = data.submittedDate
        )

    private fun mapChangeInfo(data: VehicleChangeInfoRawResponse.VehicleChangeInfoRawData) =
        VehicleChangeInfoResponse(
            driverId = data.driverId,
            tel = data.tel,
            lastName = data.lastName,
            firstName = data.firstName,
            idCard = data.idCard,
            emergencyContact = data.emergencyContact,
            emergencyPhoneNo = data.emergencyPhoneNo,
            vehicleInfo = data.vehicleInfo?.let {
                // A null vehicleInfo stays null rather than becoming an empty vehicle object.
                VehicleChangeInfoResponse.VehicleDataInfo(
                    id = it.id,
                    vehicleTypeId = it.vehicleTypeId,
                    vehicleType = it.vehicleType,
                    vehiclePlate = it.vehiclePlate,
                    status = it.status,
                    rejectCode = it.rejectCode,
                    rejectReason = it.rejectReason,
                    submittedDate = it.submittedDate
                )
            },
            licensePlate = data.licensePlate,
            physicsVehicleName = data.physicsVehicleName,
            physicsVehicleId = data.physicsVehicleId,
            vehicleChangeEnabled = data.vehicleChangeEnabled,
            submittedDocuments = data.submittedDocuments?.map {
                // A null document list stays null and does not become an empty list. Inside each
                // document, a null url or name is replaced with an empty string, so the domain
                // SubmittedDocument always holds non-null text.
                VehicleChangeInfoResponse.SubmittedDocument(
                    url = it.url.orEmpty(),
                    name = it.name.orEmpty()
                )
            }
        )
}
