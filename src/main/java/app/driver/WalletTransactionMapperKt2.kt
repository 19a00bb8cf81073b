/*
 * Converts raw wallet transaction record data into the data-layer response, building one DataItem
 * for each raw item in the same order.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.wallet.WalletTransactionRecordRawResponse

/**
 * Each field is copied under the same name.
 */
fun WalletTransactionRecordRawResponse.WalletTransactionRecordRawData.toWalletTransactionRecords(): WalletTransactionRecordDataResponse {
    // An empty items list gives a response with an empty items list. No item is filtered out or
    // reordered.
    return WalletTransactionRecordDataResponse(
        items = items.map { item ->
            WalletTransactionRecordDataResponse.DataItem(
                createTime = item.createTime,
                serialNo = item.serialNo,
                orderUUID = item.orderUUID,
                amount = item.amount,
                amountType = item.amountType,
                status = item.status,
                isValid = item.isValid,
                description = item.description
            )
        }
    )
}
