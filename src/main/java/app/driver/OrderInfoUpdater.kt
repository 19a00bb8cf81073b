/*
 * Passes order info to LoadedStatusHandler and returns its NewOrderInfoOutcome unchanged, whether
 * success or failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class OrderInfoUpdater @Inject constructor(
    private val orderInfoRepository: LoadedStatusHandler
) {
    suspend fun updateOrderInfo(orderInfo: OrderInfo): NewOrderInfoOutcome {
        return orderInfoRepository.handle(orderInfo)
    }
}
