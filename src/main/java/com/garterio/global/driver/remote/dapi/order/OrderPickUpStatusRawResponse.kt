/*
 * Decodes a DAPI response with a status code, a message and a nested block about pickup status,
 * signing window and polling. Every field has a default, so missing keys decode to -1, empty
 * strings or false.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ret and msg satisfy DapiResponse, and data falls back to an all-default RawData when absent.
 */
@Serializable
data class OrderPickUpStatusRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData(),
) : DapiResponse {
    /**
     * statusText has no SerialName, so it is read from the JSON key "statusText", unlike its
     * snake_case neighbours.
     */
    @Serializable
    data class RawData(
        @SerialName("pk_order_status")
        val pkOrderStatus: Int = -1,
        @SerialName("default_sign_duration")
        val defaultSignDuration : Int = -1,
        @SerialName("pickup_type")
        val pickupType : Int = -1,
        @SerialName("sign_end_time")
        val signEndTime : Long = -1,
        @SerialName("pk_order_status_message")
        val pkOrderStatusMessage : String = "",
        @SerialName("polling_interval")
        val pollingInterval : Int = -1,
        @SerialName("driver_count")
        val driverCount : Int = -1,
        @SerialName("can_quit_pk")
        val canQuitPk : Boolean = false,
        val statusText : PkSignPickupStatusRawText = PkSignPickupStatusRawText()
    ) {
        /**
         * The cta property is read from the JSON key "call_to_action".
         */
        @Serializable
        data class PkSignPickupStatusRawText(
            val header:String = "",
            val description:String = "",
            @SerialName("call_to_action")
            val cta:String = ""
        )
    }
}
