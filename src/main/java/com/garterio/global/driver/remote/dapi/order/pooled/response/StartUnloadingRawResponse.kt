package com.garterio.global.driver.remote.dapi.order.pooled.response

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to starting to unload at a stop: which address it was and when the driver arrived,
 * in the same shape as the start-loading answer.
 */
@Serializable
data class StartUnloadingRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {

    @Serializable
    data class RawData(
        val addressId: String? = null,
        @SerialName("arrived_at") val arrivedAt: Long? = null,
    )
}
