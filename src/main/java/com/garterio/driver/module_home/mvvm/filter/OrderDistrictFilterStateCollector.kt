/*
 * Turns each incoming flag into a filter state and passes it downstream; the mapper feeds this
 * collector from its upstream flow.
 */
package com.garterio.driver.module_home.mvvm.filter

import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel.FilterState
import kotlinx.coroutines.flow.FlowCollector

class OrderDistrictFilterStateCollector(
    private val downstream: FlowCollector<FilterState>,
    private val viewModel: OrderDistrictFilterViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // When filtering is enabled the flag is kept, so true gives EnabledState(true); otherwise
        // the flag is dropped.
        val state = if (viewModel.isFilterEnabled()) {
            FilterState.EnabledState(value)
        } else {
            FilterState.DisabledState
        }
        downstream.emit(state)
    }
}
