package app.driver

import javax.inject.Inject

class TitleRepositoryImpl @Inject constructor(
    private val remote: DriverProfileService
) : AccountQueryService {

    /**
     * Both time bounds are passed through as given, nulls included; failures become a failed
     * Result.
     */
    override suspend fun queryAccount(
        startTime: String?,
        endTime: String?
    ): Result<VehicleChangeRecordList> = runCatching {
        remote.queryAccount(startTime, endTime).toTitleModel()
    }

    private fun DriverProfileFeedbackDataResponse.toTitleModel(): VehicleChangeRecordList {
        return VehicleChangeRecordList(
            infractions = this.infractions.map {
                VehicleChangeRecordList.VehicleChangeRecord(
                    infId = it.id,
                    violationName = it.violationName,
                    violationReason = it.violationReason,
                    businessType = it.violationCategory,
                    workOrderNum = it.violationNo,
                    infractionLevel = it.violationLevel,
                    title = it.title,
                    content = it.description,
                    workOrderUrl = it.url
                )
            }
        )
    }
}
