/*
 * Collects address-pair updates and, while the order is in transit or completed, stores the first
 * stop on the view model, sending a retry signal when that stop's remarks change.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel

import app.driver.AddressPair
import app.driver.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailCollector(
    private val model: PooledOrderOngoingViewModel
) : FlowCollector<AddressPair?> {
    override suspend fun emit(value: AddressPair?) {
        handleOrderDetail(value)
    }

    suspend fun handleOrderDetail(addressPair: AddressPair?) {
        val status = model.orderRepository.currentState?.status
        // Any other state, including a null current state, drops the update without touching the
        // stored stop.
        if (status != OrderStatus.InTransit && status != OrderStatus.Completed) return

        val stop = addressPair?.first ?: return
        
        // Signal a change only when a previous stop exists and its remarks differ
        val currentStop = model.currentStop
        if (currentStop != null && currentStop.remarks != stop.remarks) {
            model.retrySignal.send(Unit)
        }
        model.currentStop = stop
    }
}
