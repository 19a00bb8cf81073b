/*
 * Loads order info by passing the order id unchanged to onBillReceived.
 */
package app.driver

import javax.inject.Inject

class OrderInfoLoader @Inject constructor(
    private val repository: OrderCompletionHandler,
) {
    suspend fun loadOrderInfo(orderId: String): OrderInfoResult {
        return repository.onBillReceived(orderId)
    }

}
