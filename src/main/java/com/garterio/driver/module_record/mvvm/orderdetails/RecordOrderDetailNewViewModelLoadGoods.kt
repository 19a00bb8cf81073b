/*
 * Loads the goods step for an order, with separate handling for ride-hailing and normal order flow
 * types.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo

internal suspend fun RecordOrderDetailNewViewModel.loadGoods(
    orderInfo: OrderInfo,
    isMapShown: Boolean
) {
    // Only the ride-hailing branch uses isMapShown, the normal branch ignores it, and any other
    // flow type does nothing.
    when (orderInfo.orderFlowType) {
        OrderInfo.OrderFlowType.RIDE_HAILING -> {
            handleRideHailingGoods(orderInfo, isMapShown)
        }
        OrderInfo.OrderFlowType.NORMAL_ORDER -> {
            handleNormalOrderGoods(orderInfo)
        }
        else -> {}
    }
}
