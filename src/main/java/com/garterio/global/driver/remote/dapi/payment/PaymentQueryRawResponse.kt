/*
 * Models the payment query reply for kotlinx.serialization, which overrides ret and msg from
 * DapiResponse; every field has a default, so absent keys decode to zero, empty text or an empty
 * RawData.
 */
package com.garterio.global.driver.remote.dapi.payment

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentQueryRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {
    @Serializable
    data class RawData(
        @SerialName("b_order_no")
        val bOrderNo: String = "",
        @SerialName("order_status")
        val orderStatus: Int = ORDER_STATUS_UNKNOWN,
        val uid: Int = 0
    ) {
        private companion object {
            /**
             * Used when order_status is absent; being private, callers outside RawData cannot
             * compare against it by name.
             */
            const val ORDER_STATUS_UNKNOWN = 0
        }
    }
}
