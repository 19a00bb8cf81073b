package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/**
 * What OrderEditInteractor.updateOrder gives back: the accepted order with its before-loading type
 * resolved again, or Failed with no cause.
 */
sealed class OrderEditUpdateResult {
    data class Updated(val newOrderInfo: OrderInfo) : OrderEditUpdateResult()
    object Failed : OrderEditUpdateResult()
}
