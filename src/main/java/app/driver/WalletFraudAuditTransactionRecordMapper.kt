/*
 * Turns raw fraud audit transaction records into a WalletFraudAuditTransactionRecordDataResponse,
 * copying the fields of each item unchanged. That response type is imported from the data.wallet
 * package, not this one.
 */
package app.driver

import com.garterio.global.driver.data.wallet.WalletFraudAuditTransactionRecordDataResponse
import com.garterio.global.driver.remote.dapi.wallet.WalletFraudAuditTransactionRecordRawResponse

object WalletFraudAuditTransactionRecordMapper {
    fun toDomain(data: WalletFraudAuditTransactionRecordRawResponse.WalletFraudAuditTransactionRecordRawData) =
        WalletFraudAuditTransactionRecordDataResponse(
            items = data.items.map {
                // One ItemData is built per raw item, in the same order. The arguments are listed
                // in a different order than in the audit mapper, but because they are named this
                // does not change the result.
                WalletFraudAuditTransactionRecordDataResponse.ItemData(
                    amount = it.amount,
                    createTime = it.createTime,
                    amountType = it.amountType,
                    description = it.description,
                    status = it.status,
                    orderUUID = it.orderUUID,
                    serialNo = it.serialNo,
                    isValid = it.isValid
                )
            }
        )
}
