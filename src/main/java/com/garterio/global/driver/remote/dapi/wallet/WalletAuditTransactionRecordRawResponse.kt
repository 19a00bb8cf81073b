/*
 * Models the remote API's wallet audit transaction record reply for kotlinx.serialization: ret and
 * msg satisfy DapiResponse, and data wraps a list of raw items. Every property has a default, so
 * absent keys decode to zero, empty, or null.
 */
package com.garterio.global.driver.remote.dapi.wallet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletAuditTransactionRecordRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    override val msg: String = "",
    val data: WalletAuditTransactionRecordRawData = WalletAuditTransactionRecordRawData(),
) : DapiResponse {

    @Serializable
    data class WalletAuditTransactionRecordRawData(
        @SerialName("audit_balance_item")
        val items: List<RawItem> = emptyList(),
    ) {
        /**
         * amount is read from amount_fen, and orderUUID has no SerialName, so its JSON key is
         * orderUUID itself.
         */
        @Serializable
        data class RawItem(
            @SerialName("amount_fen")
            val amount: Long = 0L,
            @SerialName("amount_type_str")
            val amountType: String = "",
            @SerialName("status_str")
            val status: String = "",
            @SerialName("serial_no")
            val serialNo: String = "",
            @SerialName("desc")
            val description: String = "",
            @SerialName("is_valid")
            val isValid: Int = 0,
            @SerialName("create_time")
            val createTime: Int = 0,
            val orderUUID: String? = null,
        )
    }
}
