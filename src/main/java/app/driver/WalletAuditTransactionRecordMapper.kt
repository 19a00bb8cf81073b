/*
 * Turns raw wallet audit transaction records into a WalletAuditTransactionRecordDataResponse,
 * copying all eight fields of each item unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.wallet.WalletAuditTransactionRecordRawResponse

object WalletAuditTransactionRecordMapper {
    fun toDomain(data: WalletAuditTransactionRecordRawResponse.WalletAuditTransactionRecordRawData) =
        WalletAuditTransactionRecordDataResponse(
            items = data.items.map {
                // One ItemData is built per raw item, in the same order. An empty raw list gives
                // an empty items list, so positions match the raw response.
                WalletAuditTransactionRecordDataResponse.ItemData(
                    amount = it.amount,
                    amountType = it.amountType,
                    status = it.status,
                    serialNo = it.serialNo,
                    description = it.description,
                    isValid = it.isValid,
                    createTime = it.createTime,
                    orderUUID = it.orderUUID
                )
            }
        )
}
