package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/**
 * True only when the order is ride-hailing, paid in cash and metered; any other combination gives
 * false.
 */
fun isRideHailingCashMetered(orderInfo: OrderInfo): Boolean {
    return orderInfo.orderFlowType == OrderInfo.OrderFlowType.RIDE_HAILING &&
            orderInfo.payType == OrderInfo.PayType.CASH &&
            orderInfo.pricingModel == OrderInfo.PricingModel.METERED
}

/** [isRideHailingCashMetered] as a property of the order, the form its Kotlin callers read. */
@get:JvmName("readRideHailingCashMetered")
val OrderInfo.isRideHailingCashMetered: Boolean
    get() = isRideHailingCashMetered(this)
