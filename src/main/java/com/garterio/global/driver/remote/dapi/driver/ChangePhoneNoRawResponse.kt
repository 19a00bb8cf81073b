/*
 * Deserializes a ChangePhoneNo response: ret and msg from the envelope, plus a nested data object
 * that carries the change_phone_token string.
 */
package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePhoneNoRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: ChangePhoneNoRawData = ChangePhoneNoRawData(),
) : DapiResponse {
    /**
     * If the key is absent, the token decodes as an empty string.
     */
    @Serializable
    data class ChangePhoneNoRawData(
        @SerialName("change_phone_token") val changePhoneToken: String = "",
    )
}
