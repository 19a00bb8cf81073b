/*
 * Models a decoded DapiResponse whose payload carries an order UUID and a UUID list; the defaults
 * let absent JSON keys decode to zero, empty strings or an empty list.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnGoingOrderUUIDRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    override val msg: String = "",
    val data: OnGoingOrderUUIDRaw = OnGoingOrderUUIDRaw()
) : DapiResponse {
    @Serializable
    data class OnGoingOrderUUIDRaw(
        val orderUuid: String = "",
        @SerialName("uuid_list")
        val uuidList: List<String> = emptyList()
    )
}
