/*
 * Turns an audit transaction response into WalletTransactionRecordResult, one record per item in
 * the same order; an empty item list gives an empty result.
 */
package app.driver

/**
 * isValid becomes true only for 1, so 0 or 2 give false; a null orderUUID becomes an empty string.
 */
fun WalletAuditTransactionRecordDataResponse.toAuditTransactionRecords(): WalletTransactionRecordResult =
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
