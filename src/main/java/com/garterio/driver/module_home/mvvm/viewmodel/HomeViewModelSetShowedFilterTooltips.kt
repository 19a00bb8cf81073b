/*
 * Records a shown filter tooltip by its DistrictFilterState subtype, and a district tooltip hands
 * its type to orderFilterStore.setRadius.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.DistrictFilterState

/**
 * Stores that the given filter tooltip has been shown.
 */
internal suspend fun HomeViewModel.setShowedFilterTooltips(
    filterTooltipType: DistrictFilterState,
) {
    when (filterTooltipType) {
        is DistrictFilterState.DistrictFilterTooltip -> orderFilterStore.setRadius(filterTooltipType.toolTipsType)
        DistrictFilterState.NoFilterTooltip -> {
            // Stores the current clock millis under a per-driver key, and with no account info or
            // driverFid nothing is written.
            accountInfoStore.getAccountInfo()?.driverFid?.let { driverFid ->
                uiToggleStore.putLong(
                    "RH_FIRST_TOOLTIP_SHOWN_TIMESTAMP_$driverFid",
                    clock.currentTimeMillis,
                )
            }
        }
    }
}
