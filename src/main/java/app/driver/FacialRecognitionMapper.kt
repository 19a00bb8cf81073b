/*
 * Converts raw facial recognition data into a nullable response, and that response into the
 * face-check result. A null expiry becomes 0 and a null flag becomes false.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.facial_recognition.FacialRecognitionRawResponse

fun toFaceCheckStatus(response: FacialRecognitionResponse): FacialRecognitionResult =
    FacialRecognitionResult(
        response.currentFaceCheckExpireAt ?: 0L,
        response.flagFrCheck ?: false
    )

fun FacialRecognitionRawResponse.Data.toFacialRecognitionResult(): FacialRecognitionResponse {
    return FacialRecognitionResponse(
        currentFaceCheckExpireAt = curFaceCheckExpiredAt,
        flagFrCheck = flagFrCheck
    )
}
