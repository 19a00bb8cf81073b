/*
 * Decodes a phone-number response alongside ret and msg; every field has a default, so absent JSON
 * keys decode as zero or empty rather than failing.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderPhoneNumberRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {

    /**
     * JSON snake_case keys map here; is_proxy stays an Int and expire_at an unparsed string.
     */
    @Serializable
    data class RawData(
        @SerialName("phone_number")
        val phoneNumber: String = "",
        @SerialName("is_proxy")
        val isProxy: Int = 0,
        @SerialName("expire_at")
        val expiredAt: String = ""
    )
}
