/*
 * A cold Flow that runs the upstream order flow through a new TollFeeVisibilityCollector on each
 * collect and passes its Boolean results to the caller.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TollFeeVisibilityFlow(
    private val upstream: Flow<OrderInfo?>,
    private val model: RecordOrderDetailNewViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TollFeeVisibilityCollector(collector, model))
    }
}
