package com.garterio.driver.module_home.mvvm.filter

import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel.FilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream flag to a filter state for the downstream collector.
class OrderDistrictFilterStateMapper(
    private val upstream: Flow<Boolean>,
    private val viewModel: OrderDistrictFilterViewModel,
) : Flow<FilterState> {
    /**
     * Cold flow: each collect call subscribes to upstream anew, and every flag is mapped at emit
     * time, not at construction.
     */
    override suspend fun collect(collector: FlowCollector<FilterState>) {
        upstream.collect(OrderDistrictFilterStateCollector(collector, viewModel))
    }
}
