/*
 * Routes the move to the loading place by order flow type, so ride-hailing and normal orders each
 * get their own handler.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo

internal suspend fun RecordOrderDetailNewViewModel.gotoLoadingPlace(orderInfo: OrderInfo) {
    // Flow types other than these two fall into the empty branch, so nothing happens for them.
    when (orderInfo.orderFlowType) {
        OrderInfo.OrderFlowType.RIDE_HAILING -> {
            handleRideHailingLoadingPlace(orderInfo)
        }
        OrderInfo.OrderFlowType.NORMAL_ORDER -> {
            handleNormalOrderLoadingPlace(orderInfo)
        }
        else -> {}
    }
}
