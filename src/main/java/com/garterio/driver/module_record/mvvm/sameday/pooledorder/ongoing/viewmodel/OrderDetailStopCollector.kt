/*
 * Builds the top app bar message and bottom button from the order status and the first stop's
 * state, emitting each into the view model's flows.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel

import app.driver.AddressPair
import app.driver.OrderDetail

internal class OrderDetailStopCollector(
    private val model: PooledOrderOngoingViewModel
) {
    suspend fun handleOrderDetailAndStop(orderDetail: OrderDetail?, addressPair: AddressPair?) {
        val status = orderDetail?.status ?: return
        val stop = addressPair?.first ?: return
        
        // Each builder may return null, and a null result emits nothing for that element.
        model.buildTopAppBar(status, stop.state)?.let { message ->
            model.mutableTopAppBar.emit(message)
        }

        model.buildBottomButton(status, stop.state)?.let { button ->
            model.mutableBottomButton.emit(button)
        }
    }
}
