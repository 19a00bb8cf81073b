/*
 * Models a serializable order detail reply: a return code, a message and a nested payload whose
 * order info comes from the order_detail_info key.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData(),
) : DapiResponse {

    /**
     * Defaults let a reply without data or order_detail_info still decode, giving a
     * default-constructed OrderInfoRawResponse.
     */
    @Serializable
    data class RawData(
        @SerialName("order_detail_info")
        val orderInfo : OrderInfoRawResponse = OrderInfoRawResponse()
    )
}
