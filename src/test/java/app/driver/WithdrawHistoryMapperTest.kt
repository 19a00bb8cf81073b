package app.driver

import com.garterio.global.driver.domain.wallet.WithdrawHistory
import com.garterio.global.driver.remote.dapi.wallet.WithdrawHistoryRawResponse.WithdrawHistoryRawData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cash-out records page: the service's withdrawals as the records list shows them. */
class WithdrawHistoryMapperTest {

    private fun item(status: Int) = WithdrawHistoryRawData.Item(
        price = 12_500, status = status, serialNo = "W-$status", createTime = 1_700_000_000,
        updateTime = 1_700_000_100, estimatedReceivableAmount = 12_000
    )

    @Test
    fun statusCodesFollowTheStatusOrderAndUnknownOnesReadAsInitiated() {
        val history = WithdrawHistoryRawData(listOf(item(0), item(1), item(2), item(3), item(7)))
            .toWithdrawHistory()
            .toWithdrawHistory()

        assertEquals(
            listOf(
                WithdrawHistory.Status.INITIATED, WithdrawHistory.Status.PROCESSING,
                WithdrawHistory.Status.SUCCESS, WithdrawHistory.Status.FAILED, WithdrawHistory.Status.INITIATED
            ),
            history.items.map { it.status }
        )
        assertEquals(
            WithdrawHistory.WithdrawListItem(12_500, WithdrawHistory.Status.SUCCESS, "W-2", 1_700_000_000, 1_700_000_100, 12_000),
            history.items[2]
        )
    }
}
