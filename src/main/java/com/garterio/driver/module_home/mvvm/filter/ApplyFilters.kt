/*
 * Commits the district selection: an empty selection is filled with the defaults, then the state
 * is refreshed and saved, and a refresh event is emitted.
 */
package com.garterio.driver.module_home.mvvm.filter

import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel.ViewEvent

internal suspend fun OrderDistrictFilterViewModel.applyFilters() {
    // Nothing selected means the default districts apply.
    if (selectedDistricts().isEmpty()) {
        selectedDistricts().addAll(defaultDistricts())
    }
    refreshState()
    saveAppliedFilters()
    eventFlow().tryEmit(ViewEvent.RefreshRequested)
}
