/*
 * Describes an order-record list response for kotlinx.serialization: a status code and message,
 * plus a data block of order entries and a total count.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to zero, an empty string or an empty
 * list.
 */
@Serializable
data class OrderRecordListRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {
    /**
     * The order entries come from the JSON key "order_base_info".
     */
    @Serializable
    data class RawData(
        @SerialName("order_base_info")
        val orderList: List<OrderInfoRawResponse> = emptyList(),
        val total: Int = 0
    )
}
