package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class OrderRefreshUseCase @Inject constructor(
    private val refreshService: OrderRefresher,
) {
    /**
     * Refreshes order detail from the backend.
     *
     * @param info The order to refresh.
     */
    suspend fun requestOrderRefresh(info: OrderInfo): OrderRefreshResult {
        // The confirm price is the sum of the cash fee and the confirming price, both in fen. For
        // example, 500 + 1200 gives 1700.
        return refreshService.refreshOrderDetail(
            orderId = info.uuid,
            displayId = info.displayId,
            confirmPriceFen = info.priceCashFeeFen + info.confirmingPriceFen,
        )
    }
}
