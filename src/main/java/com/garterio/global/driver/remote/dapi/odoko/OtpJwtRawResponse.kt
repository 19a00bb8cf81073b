/*
 * Decodes a DAPI reply whose data object carries a JWT and its expiry.
 */
package com.garterio.global.driver.remote.dapi.odoko

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw DAPI response carrying an OTP JWT.
 *
 * Wire shape:
 * {"data":{"jwt":"...","expires_in":...},"msg":"","ret":0}
 */
@Serializable
data class OtpJwtRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: JwtData
) : DapiResponse {

    /**
     * Missing jwt or expires_in fields fall back to defaults, but the outer data field has no
     * default, so decoding fails without it.
     */
    @Serializable
    data class JwtData(
        val jwt: String = "",
        @SerialName("expires_in") val expiresIn: Long = 0L,
    )
}
