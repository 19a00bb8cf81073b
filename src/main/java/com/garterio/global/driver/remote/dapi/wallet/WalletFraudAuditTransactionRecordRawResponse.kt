/*
 * Describes the JSON shape of a wallet fraud-audit transaction-record response for
 * kotlinx.serialization: an envelope with the DapiResponse ret and msg fields wraps a data object
 * holding a list of items. Every property has a default, so absent keys decode to zero, empty or
 * null.
 */
package com.garterio.global.driver.remote.dapi.wallet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletFraudAuditTransactionRecordRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    override val msg: String = "",
    val data: WalletFraudAuditTransactionRecordRawData = WalletFraudAuditTransactionRecordRawData()
) : DapiResponse {
    @Serializable
    data class WalletFraudAuditTransactionRecordRawData(
        val items: List<ItemRaw> = emptyList()
    ) {
        @Serializable
        data class ItemRaw(
            @SerialName("amount_fen")
            val amount: Long = 0L,

            @SerialName("create_time")
            val createTime: Int = 0,

            @SerialName("amount_type_str")
            val amountType: String = "",

            @SerialName("desc")
            val description: String = "",

            @SerialName("status_str")
            val status: String = "",

            val orderUUID: String? = null,
            @SerialName("serial_no")
            val serialNo: String = "",

            @SerialName("is_valid")
            val isValid: Int = 0
        )
    }
}
