package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class CompleteUnloadingUseCase @Inject constructor(
    private val repository: CompleteUnloadingRepository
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
