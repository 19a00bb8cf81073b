/*
 * Maps a fraud audit transaction response into WalletTransactionRecordResult with the same
 * per-item rules as the other record mappers, so all three produce records of one shape.
 */
package app.driver

import com.garterio.global.driver.data.wallet.WalletFraudAuditTransactionRecordDataResponse

/**
 * Items map one-to-one in order; isValid is true only when it equals 1, and a null orderUUID
 * becomes an empty string.
 */
fun WalletFraudAuditTransactionRecordDataResponse.toFraudTransactionRecords(): WalletTransactionRecordResult =
    WalletTransactionRecordResult(
        records = items.map { item ->
            WalletTransactionRecordItem(
                amount = item.amount,
                amountType = item.amountType,
                status = item.status,
                serialNo = item.serialNo,
                description = item.description,
                isValid = item.isValid == 1,
                createTime = item.createTime,
                orderUUID = item.orderUUID.orEmpty()
            )
        }
    )
