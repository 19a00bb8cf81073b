/*
 * Models a payment-prepare reply: the ret and msg status fields required by DapiResponse, plus a
 * nested data object carrying authUrl and bizNo strings.
 */
package com.garterio.global.driver.remote.dapi.payment

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class PaymentPrepareRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {
    /**
     * Every field has a default, so kotlinx.serialization fills a missing key with an empty string
     * instead of failing to decode.
     */
    @Serializable
    data class RawData(
        val authUrl: String = "",
        val bizNo: String = ""
    )
}
