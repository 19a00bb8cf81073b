/*
 * Models an upload-config reply for kotlinx.serialization: the DapiResponse result code and
 * message, plus a nested payload carrying an upload token and its expiry time.
 */
package com.garterio.global.driver.remote.dapi.image

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a reply with no ret, msg or data key still decode, as 0, empty text and an empty
 * Data.
 */
@Serializable
data class UploadConfigRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data()
) : DapiResponse {

    /**
     * Both fields default to null, so a payload missing either key still decodes.
     */
    @Serializable
    data class Data(
        @SerialName("upload_token") val uploadToken: String? = null,
        @SerialName("expiry_time") val expiryTime: Long? = null,
    )
}
