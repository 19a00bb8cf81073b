/*
 * Decodes a wallet withdrawal-history reply with kotlinx.serialization; ret and msg fulfil
 * DapiResponse, and data wraps a list of withdrawal items. Every property has a default, so a
 * missing key decodes to zero, an empty string or an empty list.
 */
package com.garterio.global.driver.remote.dapi.wallet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawHistoryRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: WithdrawHistoryRawData = WithdrawHistoryRawData()
) : DapiResponse {

    @Serializable
    data class WithdrawHistoryRawData(
        @SerialName("withdraw_item")
        val items: List<Item> = emptyList()
    ) {

        /**
         * SerialName maps the snake_case JSON keys to these property names; the two time fields
         * are Int, while the amounts are Long.
         */
        @Serializable
        data class Item(
            @SerialName("price_fen")
            val price: Long = 0,
            val status: Int = 0,
            @SerialName("serial_no")
            val serialNo: String = "",
            @SerialName("create_time")
            val createTime: Int = 0,
            @SerialName("update_time")
            val updateTime: Int = 0,
            @SerialName("estimated_receivable_amount")
            val estimatedReceivableAmount: Long = 0L
        )
    }
}
