/*
 * Deserializable payment-signing reply: DapiResponse's ret and msg plus a nested block with
 * contractNo and authUrl.
 */
package com.garterio.global.driver.remote.dapi.payment

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class PaymentSignRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: PaymentSignRawData = PaymentSignRawData()
) : DapiResponse {
    /**
     * Defaults on every field let kotlinx.serialization decode replies that omit data or either
     * string.
     */
    @Serializable
    data class PaymentSignRawData(
        val contractNo: String = "",
        val authUrl: String = "",
    )
}
