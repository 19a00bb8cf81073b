/*
 * Describes the JSON reply of an order request: the ret and msg fields that DapiResponse requires,
 * plus a nested data object that kotlinx.serialization fills by snake_case key.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a reply missing ret, msg or data still decodes instead of
 * failing.
 */
@Serializable
data class OrderPKSignPickUpRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
): DapiResponse {
    /**
     * A key missing from data decodes to -1, an empty string or false.
     */
    @Serializable
    data class RawData(
        @SerialName("pk_order_status")
        val pkOrderStatus: Int = -1,
        @SerialName("default_sign_duration")
        val defaultSignDuration: Int = -1,
        @SerialName("pickup_type")
        val pickupType: Int = -1,
        @SerialName("sign_end_time")
        val signEndTime: Long = -1,
        @SerialName("pk_order_status_message")
        val pkOrderStatusMessage: String = "",
        @SerialName("polling_interval")
        val pollingInterval: Int = -1,
        @SerialName("driver_count")
        val driverCount: Int = -1,
        @SerialName("can_quit_pk")
        val canQuitPk: Boolean = false
    )
}
