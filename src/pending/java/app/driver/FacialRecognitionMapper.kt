package app.driver

import com.garterio.global.driver.remote.dapi.facial_recognition.FacialRecognitionRawResponse

fun toFaceCheckStatus(response: FacialRecognitionResponse): FacialRecognitionResult =
    FacialRecognitionResult(
        currentFaceCheckExpireAt = response.currentFaceCheckExpireAt ?: 0L,
        flagFrCheck = response.flagFrCheck ?: false
    )

fun FacialRecognitionRawResponse.Data.toFacialRecognitionResult(): FacialRecognitionResponse {
    return FacialRecognitionResponse(
        currentFaceCheckExpireAt = currentFaceCheckExpireAt,
        flagFrCheck = flagFrCheck
    )
}
