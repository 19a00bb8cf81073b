/*
 * Receives each triple of home-page flag, feature flag and driver data, and hands the driver data
 * to the view model only when all conditions hold.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.garterio.global.driver.domain.filter.OrderFilter

class DriverDataCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Triple<Boolean?, Boolean?, OrderFilter.DriverData?>> {

    override suspend fun emit(value: Triple<Boolean?, Boolean?, OrderFilter.DriverData?>) {
        viewModel.collectDriverData(value)
    }

    private suspend fun HomeViewModel.collectDriverData(
        triple: Triple<Boolean?, Boolean?, OrderFilter.DriverData?>,
    ) {
        val (newHomePageEnabled, featureEnabled, currentDriverData) = triple
        // Null flags count as off, and a null driver data is dropped without any call.
        if (featureEnabled == true && newHomePageEnabled == true && currentDriverData != null) {
            onDriverDataChanged(currentDriverData)
        }
    }
}
