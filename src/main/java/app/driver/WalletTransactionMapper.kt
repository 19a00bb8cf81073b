/*
 * Converts a wallet transaction response into WalletTransactionRecordResult, one record per item
 * in list order.
 */
package app.driver

/**
 * For example, an item with isValid 0 and orderUUID null yields isValid false and an empty
 * orderUUID.
 */
fun WalletTransactionRecordDataResponse.toTransactionRecords(): WalletTransactionRecordResult =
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
