package app.driver

fun DriverKitDetailDataResponse.toDetail(): DriverKitDetail {
    var tookPhotoLabel: String? = null
    var didNotUseLabel: String? = null
    // Only TOOK_PHOTO and DID_NOT_USE statuses are used; others are ignored, and a repeated status
    // keeps the last label seen.
    options?.forEach { option ->
        when {
            option.responseStatus == "TOOK_PHOTO" -> tookPhotoLabel = option.displayLabel
            option.responseStatus == "DID_NOT_USE" -> didNotUseLabel = option.displayLabel
        }
    }

    // Missing text becomes empty, while skipLeft and checkingRecordId default to zero; reject
    // fields stay nullable.
    return DriverKitDetail(
        title = title.orEmpty(),
        description = description.orEmpty(),
        rejectReason = rejectReason,
        rejectDescription = rejectDescription,
        sampleUrl = sampleUrl.orEmpty(),
        options = DriverKitDetail.Buttons(tookPhotoLabel, didNotUseLabel),
        skipOptionLabel = skipOption?.displayLabel.orEmpty(),
        skipLeft = skipLeft ?: 0,
        checkingRecordId = checkingRecordId ?: 0,
    )
}
