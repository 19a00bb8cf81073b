/*
 * Decodes a start-loading reply: ret and msg satisfy DapiResponse, data holds RawData, and
 * defaults let absent JSON keys still decode.
 */
package com.garterio.global.driver.remote.dapi.order.pooled.response

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartLoadingRawResponse(
    @SerialName("ret") override val ret: Int = 0,
    @SerialName("msg") override val msg: String = "",
    @SerialName("data") val data: RawData = RawData()
) : DapiResponse {

    /**
     * addressId is read under its own camelCase key, unlike arrived_at; both stay null when
     * absent.
     */
    @Serializable
    data class RawData(
        val addressId: String? = null,
        @SerialName("arrived_at") val arrivedAt: Long? = null,
    )
}
