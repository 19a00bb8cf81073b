/*
 * Decides the first goods step for an order: it logs the status, returns PhotoRequired when a
 * photo is needed, and otherwise delegates to OrderDetailUseCase.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

@Suppress("PropertyName")
class LoadGoodsUseCase @Inject constructor(
    private val orderDetailUseCase: OrderDetailUseCase,
    private val logger: DriverLogger
) {

    suspend fun loadGoods(order: OrderInfo): LoadGoodsResult {
        logger.info("loadGoods", "order state: ${order.status.name}")

        if (order.isPhotoTakingRequired) {
            return PhotoRequired
        }

        return orderDetailUseCase.getOrderDetail(order)
    }
}
