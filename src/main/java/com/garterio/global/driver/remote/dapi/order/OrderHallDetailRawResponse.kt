/*
 * Holds a decoded order-detail response: a status code and message, plus nested order info and a
 * distance type, with defaults for every field.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderHallDetailRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {

    /**
     * JSON keys order_detail_info and distance_type map to these properties, and a missing
     * distance_type decodes as 1.
     */
    @Serializable
    data class RawData(
        @SerialName("order_detail_info")
        val orderInfo: OrderInfoRawResponse = OrderInfoRawResponse(),
        @SerialName("distance_type")
        val distanceType: Int = 1,
    )
}
