/*
 * Presents a flow of driver filter data as a flow of badge visibility by routing every source item
 * through a BadgeCountMapper.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.driver.Visibility
import com.garterio.global.driver.domain.filter.OrderFilter

class BadgeCountFlow(
    private val source: Flow<OrderFilter.DriverData>,
    private val viewModel: HomeViewModel,
) : Flow<Visibility<Int>> {

    /**
     * Nothing runs until collected, and each collector starts its own collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<Visibility<Int>>) {
        source.collect(BadgeCountMapper(downstream = collector, viewModel = viewModel))
    }
}
