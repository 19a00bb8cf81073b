/*
 * Holds a reply decoded with kotlinx.serialization that carries ret and msg for DapiResponse plus
 * a nested data object. Every field has a default, so missing keys decode to 0, empty text or
 * null.
 */
package com.garterio.app_common.entity

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentDriverTopUpErrorResponse(
    @SerialName(value = "ret") override val ret: Int = 0,
    @SerialName(value = "msg") override val msg: String = "",
    @SerialName(value = "data") val data: Data = Data(),
) : DapiResponse {

    @Serializable
    data class Data(
        @SerialName(value = "title") val title: String? = null,
        @SerialName(value = "content") val content: String? = null,
        @SerialName(value = "button") val buttonName: String? = null,
    )
}
