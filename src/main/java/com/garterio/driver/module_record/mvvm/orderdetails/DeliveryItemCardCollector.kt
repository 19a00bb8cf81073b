/*
 * Maps each upstream order to a delivery item card display state with the view model's mapper and
 * forwards it downstream, so a null order becomes DisplayState.Hidden.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.DisplayState
import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryItemCardCollector(
    private val downstream: FlowCollector<DisplayState>,
    private val model: RecordOrderDetailNewViewModel
) : FlowCollector<OrderInfo?> {

    override suspend fun emit(value: OrderInfo?) {
        val itemCardState = value?.let {
            model.deliveryItemCardMapper.toDisplayState(value)
        } ?: DisplayState.Hidden
        downstream.emit(itemCardState)
    }
}
