/*
 * Models an order-completion reply for kotlinx.serialization: the ret/msg envelope required by
 * DapiResponse plus a nested data object.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderCompleteRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: OrderCompleteRawDataResponse = OrderCompleteRawDataResponse()
) : DapiResponse {
    /**
     * Every field has a default, so absent JSON keys decode as false, an empty trigger and a
     * warning of 0; SerialName maps the snake_case keys.
     */
    @Serializable
    data class OrderCompleteRawDataResponse(
        @SerialName("is_driver_kit_check_enabled")
        val isDriverKitCheckEnabled: Boolean = false,
        @SerialName("driver_kit_check_trigger")
        val driverKitCheckTrigger: String = "",
        @SerialName("far_location_warning"   )
        val farLocationWarning: Int = 0,
    )
}
