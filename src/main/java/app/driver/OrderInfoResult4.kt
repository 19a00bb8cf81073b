/*
 * Either no order (Empty) or a replacement OrderInfo wrapped in Success.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

sealed class OrderInfoResult4 {
    object Empty : OrderInfoResult4()
    data class Success(val newOrderInfo: OrderInfo) : OrderInfoResult4()
}
