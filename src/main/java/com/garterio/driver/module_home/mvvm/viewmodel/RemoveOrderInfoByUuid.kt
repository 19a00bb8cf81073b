/*
 * Removes every order with the given uuid and publishes the state with isUpdateAll false; an
 * unknown uuid leaves the orders unchanged.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.removeOrderInfoByUuid(orderUuid: String) {
    _orderList.update { currentState ->
        HomeViewModel.OrderListState(
            orders = currentState.orders.toMutableList().apply {
                removeIf { it.uuid == orderUuid }
            },
            isUpdateAll = false
        )
    }
}
