/*
 * Decodes a DapiResponse from serialized data, carrying a ret code, a msg and a nested payload
 * holding an optional address id and an optional called_user_at number.
 */
package com.garterio.global.driver.remote.dapi.order.pooled.response

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallUserRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,

    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {

    /**
     * Both payload fields are nullable and default to null, so a payload that lacks either key
     * still decodes.
     */
    @Serializable
    data class RawData(
        val addressId: String? = null,
        @SerialName("called_user_at")
        val calledUserAt: Long? = null
    )
}
