/*
 * Describes a DapiResponse reply decoded with kotlinx.serialization, where each field has a
 * default, so missing keys give 0 or null.
 */
package com.garterio.global.driver.remote.dapi.wallet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CanViewWalletRawResponse(
    override val ret: Int = 0,
    override val msg: String? = null,
    val data: Data? = null
) : DapiResponse {

    /**
     * The payload stays a raw JsonObject and is not parsed further here.
     */
    @Serializable
    data class Data(
        @SerialName("blocking_reason_payload")
        val blockingReasonPayload: JsonObject? = null
    )
}
