/*
 * Queries feedback over an optional time window and turns each infraction into a vehicle change
 * record, returning thrown exceptions as a failed Result.
 */
package app.driver

import javax.inject.Inject

class TitleRepositoryImpl @Inject constructor(
    private val remote: DriverProfileService
) : AccountQueryService {

    override suspend fun queryAccount(
        startTime: String?,
        endTime: String?
    ): Result<VehicleChangeRecordList> = runCatching {
        // Null bounds are passed through unchanged.
        remote.getFeedback(startTime, endTime).toTitleModel()
    }

    private fun DriverProfileFeedbackDataResponse.toTitleModel(): VehicleChangeRecordList {
        return VehicleChangeRecordList(
            records = this.infraction.map {
                VehicleChangeRecordList.VehicleChangeRecord(
                    id = it.id,
                    vehicleType = it.vName,
                    vehiclePlate = it.vReason,
                    year = it.vCategory,
                    capacity = it.vNo,
                    status = it.vLevel,
                    brand = it.title,
                    model = it.desc,
                    color = it.url
                )
            }
        )
    }
}
