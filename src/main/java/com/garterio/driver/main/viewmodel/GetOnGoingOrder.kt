/*
 * Emits the ongoing order's UUID to open its detail page only outside PLUS mode, with an order
 * UUID saved and switchToDetailPage true; a failed fetch emits nothing.
 */
package com.garterio.driver.main.viewmodel

import com.garterio.global.driver.common.enums.DeliveryMode

internal suspend fun MainActivityViewModel.getOnGoingOrder(switchToDetailPage: Boolean) {
    val mode = deliveryModeRepository.fetchDeliveryMode().getOrNull()
    if (mode == DeliveryMode.PLUS) return
    val orderUuid = savedOrderUuid()
    if (orderUuid.isNullOrEmpty()) return

    onGoingOrderApi.fetchOnGoingOrder().getOrNull()?.let { orderResponse ->
        if (orderResponse.orderUUID.isNotEmpty() && switchToDetailPage) {
            onGoingOrderEvent.emit(orderResponse.orderUUID)
        }
    }
}
