/*
 * A cold Flow whose every collect subscribes to the upstream order flow through a fresh
 * DeliveryItemCardCollector, so each collector gets one display state per upstream order.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.DisplayState
import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryItemCardFlow(
    private val upstream: Flow<OrderInfo?>,
    private val model: RecordOrderDetailNewViewModel
) : Flow<DisplayState> {

    override suspend fun collect(collector: FlowCollector<DisplayState>) {
        // Nothing is buffered or shared between separate collectors.
        upstream.collect(
            DeliveryItemCardCollector(
                downstream = collector,
                model = model
            )
        )
    }
}
