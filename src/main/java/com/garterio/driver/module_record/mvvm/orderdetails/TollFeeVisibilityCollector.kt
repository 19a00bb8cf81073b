/*
 * Decides for each upstream order whether the toll fee is shown, and a null order emits false.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

internal class TollFeeVisibilityCollector(
    private val downstream: FlowCollector<Boolean>,
    private val model: RecordOrderDetailNewViewModel
) : FlowCollector<OrderInfo?> {

    override suspend fun emit(value: OrderInfo?) {
        val isVisible = value?.let { info ->
            // a failed lookup counts as not online
            val isOnline = model.onlineStatusProvider.checkOnlineStatus().getOrNull() ?: false
            val isCompleted = info.status == OrderInfo.Status.COMPLETED
            // The fee is shown only if the order is not completed, the view model does not hide
            // toll fees, the driver is not online and the toll text is non-blank. If any one
            // fails, the result is false.
            !isCompleted && !model.isTollFeeHidden() && !isOnline && !info.specialRequestTollFeeText.isNullOrBlank()
        } ?: false

        downstream.emit(isVisible)
    }
}
