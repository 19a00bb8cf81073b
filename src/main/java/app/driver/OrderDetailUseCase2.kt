package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class OrderDetailUseCase2 @Inject constructor(
    private val repository: OrderDetailFetcher3
) {
    /**
     * Passes the call straight to the fetcher and adds no logic of its own.
     */
    suspend fun fetchOrderDetail(
        orderInfo: OrderInfo,
        stopIndex: Int
    ): OrderDetailResult {
        return repository.fetchOrderDetail(orderInfo, stopIndex)
    }
}
