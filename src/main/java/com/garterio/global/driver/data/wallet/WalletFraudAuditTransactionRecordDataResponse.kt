/*
 * Models a response listing wallet transaction records for a fraud audit; each item keeps amount,
 * type, status, serial number and a validity flag, and orderUUID may be null.
 */
package com.garterio.global.driver.data.wallet

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
data class WalletFraudAuditTransactionRecordDataResponse(
    val items: List<ItemData>
) {

    @Keep
    @Serializable
    data class ItemData(
        val amount: Long,
        val createTime: Int,
        val amountType: String,
        val description: String,
        val status: String,
        val orderUUID: String?,
        val serialNo: String,
        val isValid: Int
    )

}
