package app.driver

import com.garterio.global.driver.remote.dapi.wallet.WalletTransactionRecordRawResponse

/**
 * Field names change on the way in: orderUUID becomes bizOrderUUID, amount becomes price, and
 * isValid becomes validForCommission.
 */
fun WalletTransactionRecordRawResponse.WalletTransactionRecordRawData.toWalletTransactionRecords(): WalletTransactionRecordDataResponse {
    // Item order and count are kept one to one; an empty list maps to an empty list.
    return WalletTransactionRecordDataResponse(
        items = items.map { item ->
            WalletTransactionRecordDataResponse.DataItem(
                createTime = item.createTime,
                serialNo = item.serialNo,
                bizOrderUUID = item.orderUUID,
                price = item.amount,
                amountType = item.amountType,
                status = item.status,
                validForCommission = item.isValid,
                description = item.description
            )
        }
    )
}
