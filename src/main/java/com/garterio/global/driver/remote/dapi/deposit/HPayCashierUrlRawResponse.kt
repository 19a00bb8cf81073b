/*
 * Models the deposit cashier-URL reply for kotlinx.serialization, where ret and msg fulfil
 * DapiResponse and data carries the payment fields.
 */
package com.garterio.global.driver.remote.dapi.deposit

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HPayCashierUrlRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: HPayCashierUrlRawDataResponse = HPayCashierUrlRawDataResponse(),
) : DapiResponse {
    /**
     * Maps the JSON keys hpay_cashier_url and serial_no, and decodes either missing key as an
     * empty string.
     */
    @Serializable
    data class HPayCashierUrlRawDataResponse(
        @SerialName("hpay_cashier_url") val hPayCashierUrl: String = "",
        @SerialName("serial_no") val serialNo: String = "",
    )
}
