/*
 * Starts or finishes completing an order by passing the OrderInfo straight to the matching
 * use-case call and returning its outcome unchanged.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

internal class OrderDelegate @Inject constructor(

    private val orderRepository: OrderCompleteUseCase,
) {
    suspend fun startOrder(info: OrderInfo): OrderCompletionOutcome {


        return orderRepository.completeOrder(info)

    }

    /**
     * Uses finishOrderCompletion, unlike startOrder, which calls completeOrder.
     */
    suspend fun finishOrder(info: OrderInfo): OrderCompletionOutcome {
        return orderRepository.finishOrderCompletion(info)
    }
}
