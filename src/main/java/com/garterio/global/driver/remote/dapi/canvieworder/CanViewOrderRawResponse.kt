/*
 * Decodes a JSON reply with a status code, an optional message and optional data, keeping
 * blocking_reason_payload as raw JSON rather than typed fields.
 */
package com.garterio.global.driver.remote.dapi.canvieworder

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CanViewOrderRawResponse(
    override val ret: Int = 0,
    override val msg: String? = null,
    val data: Data? = null,
) : DapiResponse {

    /**
     * Data and its payload both default to null when their keys are absent.
     */
    @Serializable
    data class Data(
        @SerialName("blocking_reason_payload")
        val blockingReasonPayload: JsonObject? = null
    )
}
