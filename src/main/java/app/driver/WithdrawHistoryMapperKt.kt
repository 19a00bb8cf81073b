/*
 * Maps withdraw history in two steps: raw service data to a data-layer response, then that
 * response to the WithdrawHistory domain model. Both steps keep the item order and count.
 */
package app.driver

import com.garterio.global.driver.domain.wallet.WithdrawHistory
import com.garterio.global.driver.remote.dapi.wallet.WithdrawHistoryRawResponse

/**
 * The raw price is stored as amount here and turned back into price in the domain step. Status
 * stays the raw integer until that step.
 */
fun WithdrawHistoryRawResponse.WithdrawHistoryRawData.toWithdrawHistory(): WithdrawHistoryDataResponse {
    // Each raw item yields exactly one WithdrawHistoryItem, and the remaining fields keep their
    // names.
    return WithdrawHistoryDataResponse(
        items = items.map { item ->
            WithdrawHistoryDataResponse.WithdrawHistoryItem(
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

/**
 * The service's status code is the position in WithdrawHistory.Status (0 initiated, 1 processing,
 * 2 success, 3 failed); any other code reads as INITIATED, as the record list shows unknown ones.
 */
fun WithdrawHistoryDataResponse.toWithdrawHistory(): WithdrawHistory = WithdrawHistory(
    items = items.map { item ->
        WithdrawHistory.WithdrawListItem(
            price = item.amount,
            status = WithdrawHistory.Status.values().getOrElse(item.status) { WithdrawHistory.Status.INITIATED },
            serialNo = item.serialNo,
            createTime = item.createTime,
            updateTime = item.updateTime,
            estimatedReceivableAmount = item.estimatedReceivableAmount
        )
    }
)
