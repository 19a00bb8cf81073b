/*
 * Serializable top-up response in which ret, msg and the nested data all have defaults, so a body
 * missing any of them still decodes.
 */
package com.garterio.global.driver.remote.dapi.payment

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentDriverTopUpRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData(),
) : DapiResponse {

    /**
     * SerialName maps the snake_case JSON keys onto these two properties.
     */
    @Serializable
    data class RawData(
        @SerialName("hpay_cashier_url")
        val hpayCashierUrl: String = "",

        @SerialName("serial_no")
        val serialNo: String = "",
    )
}
