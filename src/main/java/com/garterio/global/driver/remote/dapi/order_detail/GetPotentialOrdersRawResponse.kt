/*
 * Decodes a potential-orders reply with kotlinx serialization; every property has a default, so
 * any missing JSON key decodes to zero or an empty value.
 */
package com.garterio.global.driver.remote.dapi.order_detail

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ret and msg fill the DapiResponse contract, and a missing data object becomes an all-default
 * GetPotentialOrdersRawData.
 */
@Serializable
data class GetPotentialOrdersRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: GetPotentialOrdersRawData = GetPotentialOrdersRawData()
) : DapiResponse {

    /**
     * SerialName maps the snake_case JSON keys onto these camelCase properties.
     */
    @Serializable
    data class GetPotentialOrdersRawData(
        @SerialName("number_of_orders")
        val numberOfOrders: Int = 0,
        @SerialName("label_msg")
        val labelMsg: String = "",
        @SerialName("label_type")
        val labelType: String = "",
        @SerialName("tooltip_msg")
        val tooltipMsg: String = ""
    )
}
