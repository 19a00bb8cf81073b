/*
 * Begins the pick-up step for an order by choosing the ride-hailing or normal-order handler from
 * its flow type.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo

internal suspend fun RecordOrderDetailNewViewModel.startPickUp(orderInfo: OrderInfo) {
    // Orders of any other flow type match the empty branch, so no pick-up handling runs.
    when (orderInfo.orderFlowType) {
        OrderInfo.OrderFlowType.RIDE_HAILING -> {
            handleRideHailingPickUp(orderInfo)
        }
        OrderInfo.OrderFlowType.NORMAL_ORDER -> {
            handleNormalOrderPickUp(orderInfo)
        }
        else -> {}
    }
}
