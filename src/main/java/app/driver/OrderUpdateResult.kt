/*
 * Result of an order update: nothing changed, or the new order info.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

sealed class OrderUpdateResult {
    object NotChanged : OrderUpdateResult()
    data class Updated(val newOrderInfo: OrderInfo) : OrderUpdateResult()
}
