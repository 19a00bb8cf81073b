package app.driver

import com.garterio.global.driver.remote.dapi.order.DriverKitDetailRawResponse

/**
 * Maps the raw driver-kit detail payload into the app's detail model, copying each field by name
 * and converting options and skip option into option models.
 */
object DriverKitDetailMapper {
    @JvmStatic
    fun toDetail(raw: DriverKitDetailRawResponse.DataRaw): DriverKitDetailDataResponse {
        return DriverKitDetailDataResponse(
            title = raw.title,
            description = raw.description,
            rejectReason = raw.rejectReason,
            rejectDescription = raw.rejectDescription,
            sampleUrl = raw.sampleUrl,
            options = raw.options?.map { option ->
                DriverKitDetailDataResponse.DriverKitOptionsDataResponse(
                    displayLabel = option.displayLabel,
                    responseStatus = option.responseStatus
                )
            },
            skipOption = raw.skipOption?.let { skip ->
                DriverKitDetailDataResponse.DriverKitOptionsDataResponse(
                    displayLabel = skip.displayLabel,
                    responseStatus = skip.responseStatus
                )
            },
            skipLeft = raw.skipLeft,
            checkingRecordId = raw.checkingRecordId
        )
    }
}
