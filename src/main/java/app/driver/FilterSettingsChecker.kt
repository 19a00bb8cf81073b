/*
 * Reports true only when the district filter is on and its immediate banner is null, empty or
 * blank.
 */
@file:JvmName("FilterSettingsChecker")

package app.driver

import com.garterio.global.driver.domain.filter.OrderFilter

fun isBlankFilter(backendFilter: OrderFilter.BackendFilterSettings): Boolean {
	
        // A null hasDistrictFilter counts as off.
        val isNeedToUpdate = if (backendFilter.hasDistrictFilter == true)
		backendFilter.immediateFilterBanner.isNullOrBlank()
	else false

        return isNeedToUpdate
}
