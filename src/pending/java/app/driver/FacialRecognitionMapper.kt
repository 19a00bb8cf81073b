package app.driver

fun toFaceCheckStatus(response: FacialRecognitionResponse): FacialRecognitionResult =
    FacialRecognitionResult(
        currentFaceCheckExpireAt = response.currentFaceCheckExpireAt ?: 0L,
        flagFrCheck = response.flagFrCheck ?: false
    )
