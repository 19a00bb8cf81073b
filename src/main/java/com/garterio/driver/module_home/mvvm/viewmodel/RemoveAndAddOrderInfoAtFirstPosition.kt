/*
 * Moves an order to the front of the order list, publishes the new state with isUpdateAll true,
 * then calls refreshOrderList.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.removeAndAddOrderInfoAtFirstPosition(orderInfo: OrderInfo) {
    _orderList.update { currentState ->
        HomeViewModel.OrderListState(
            orders = currentState.orders.toMutableList().apply {
                if (this.isEmpty()) {
                    add(orderInfo)
                } else {
                    // Removing the old entry first keeps one entry per uuid. For example, [A, B,
                    // C] with a new B becomes [B', A, C].
                    removeIf { it.uuid == orderInfo.uuid }
                    add(0, orderInfo)
                }
            },
            isUpdateAll = true
        )
    }

    refreshOrderList()
}
