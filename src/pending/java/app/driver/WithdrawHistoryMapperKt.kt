package app.driver

import com.garterio.global.driver.remote.dapi.wallet.WithdrawHistoryRawResponse

/**
 * The raw price field is exposed as amount; the other fields keep their names.
 */
fun WithdrawHistoryRawResponse.WithdrawHistoryRawData.toWithdrawHistory(): WithdrawHistory2 {
    // Items are mapped one to one in the same order.
    return WithdrawHistory2(
        items = items.map { item ->
            WithdrawHistory2.WithdrawHistoryItem(
                amount = item.price,
                status = item.status,
                serialNo = item.serialNo,
                createTime = item.createTime,
                updateTime = item.updateTime,
                estimatedReceivableAmount = item.estimatedReceivableAmount
            )
        }
    )
}
