package app.driver

import com.garterio.global.driver.remote.dapi.facial_recognition.FacialRecognitionRawResponse

fun FacialRecognitionRawResponse.Data.toFacialRecognitionResult(): FacialRecognitionResponse {
    return FacialRecognitionResponse(
        currentFaceCheckExpireAt = currentFaceCheckExpireAt,
        flagFrCheck = flagFrCheck
    )
}
