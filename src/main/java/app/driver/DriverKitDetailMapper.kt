/*
 * Converts driver-kit detail data in two steps. DriverKitDetailMapper copies a raw network model
 * field by field into the nullable DriverKitDetailDataResponse, and toDetail then turns that into
 * a DriverKitDetail with defaults filled in. The two button labels are picked from the options
 * list by their responseStatus text. Absent strings become empty and absent counts become 0.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.DriverKitDetailRawResponse

fun DriverKitDetailDataResponse.toDetail(): DriverKitDetail {
    var tookPhotoLabel: String? = null
    var didNotUseLabel: String? = null
    // When several options share a status, the last one wins. Options with any other status are
    // ignored, and a missing list leaves both labels null.
    options?.forEach { option ->
        when {
            option.responseStatus == "TOOK_PHOTO" -> tookPhotoLabel = option.displayLabel
            option.responseStatus == "DID_NOT_USE" -> didNotUseLabel = option.displayLabel
        }
    }

    // For example, a null skipLeft gives 0, while rejectReason and rejectDescription stay null
    // rather than becoming empty.
    return DriverKitDetail(
        title = title.orEmpty(),
        description = description.orEmpty(),
        rejectReason = rejectReason,
        rejectDescription = rejectDescription,
        sampleUrl = sampleUrl.orEmpty(),
        buttons = DriverKitDetail.Buttons(tookPhotoLabel, didNotUseLabel),
        skipOption = skipOption?.displayLabel.orEmpty(),
        skipLeft = skipLeft ?: 0,
        checkingRecordId = checkingRecordId ?: 0,
    )
}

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
