/*
 * Decodes a facial recognition reply into the `ret` and `msg` fields that `DapiResponse` requires
 * plus a nested data object, with defaults so that absent keys still decode.
 */
package com.garterio.global.driver.remote.dapi.facial_recognition

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FacialRecognitionRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data()
) : DapiResponse {
    /**
     * Both fields are nullable and default to null, so a reply that lacks either snake_case key
     * leaves that field null and does not fail to decode.
     */
    @Serializable
    data class Data(
        @SerialName("cur_face_check_expired_at")
        val curFaceCheckExpiredAt: Long? = null,
        @SerialName("flag_fr_check")
        val flagFrCheck: Boolean? = null
    )
}
