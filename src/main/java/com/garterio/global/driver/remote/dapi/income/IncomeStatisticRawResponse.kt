/*
 * Describes the JSON body of an income statistics call for kotlinx.serialization: a DapiResponse
 * status (ret, msg) wrapping a data object that holds per-timestamp order and income rows plus
 * info messages. Every property has a default, so a missing key decodes to zero, false, an empty
 * string or an empty list instead of failing.
 */
package com.garterio.global.driver.remote.dapi.income

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncomeStatisticRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: IncomeStatisticRawData = IncomeStatisticRawData()
) : DapiResponse {

    @Serializable
    data class IncomeStatisticRawData(
        @SerialName("stats_item")
        val statsItems: List<RawItem> = emptyList(),
        @SerialName("info_messages")
        val infoMessages: List<RawMessage> = emptyList()
    ) {
        @Serializable
        data class RawItem(
            @SerialName("stats_ts")
            val statsTs: Long = 0L,
            @SerialName("order_total")
            val orderTotal: Int = 0,
            @SerialName("order_completed")
            val orderCompleted: Int = 0,
            @SerialName("complete_rate")
            val completeRate: Int = 0,
            @SerialName("income_total_fen")
            val incomeTotalFen: Long = 0L,
            @SerialName("income_online_pay_fen")
            val incomeOnlinePayFen: Long = 0L,
            @SerialName("income_cash_fen")
            val incomeCashFen: Long = 0L,
            @SerialName("perquisite_price_fen")
            val perquisitePriceFen: Long = 0L
        )

        @Serializable
        data class RawMessage(
            @SerialName("message")
            val message: String = "",
            @SerialName("key")
            val key: String = "",
            @SerialName("url")
            val url: String = "",
            @SerialName("attributes")
            val attributes: RawAttribute = RawAttribute()
        ) {
            /**
             * If attributes or its is_sticker key is absent, isSticker decodes as false.
             */
            @Serializable
            data class RawAttribute(
                @SerialName("is_sticker")
                val isSticker: Boolean = false
            )
        }
    }
}
