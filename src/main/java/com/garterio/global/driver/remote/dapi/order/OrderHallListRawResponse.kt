/*
 * Decodes the order hall list reply with kotlinx.serialization; every field has a default, so
 * missing keys take preset values.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ret and msg fill the DapiResponse status fields.
 */
@Serializable
data class OrderHallListRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData(),
) : DapiResponse {

    /**
     * The JSON key request_info fills orderList; isOnDuty falls back to -1 if absent.
     */
    @Serializable
    data class RawData(
        @SerialName("interval_ms")
        val intervalMs: Int = 3000,
        @SerialName("distance_type")
        val distanceType: Int = 1,
        @SerialName("request_info")
        val orderList: List<OrderInfoRawResponse> = emptyList(),
        @SerialName("is_on_duty")
        val isOnDuty: Int = -1,
    )
}
