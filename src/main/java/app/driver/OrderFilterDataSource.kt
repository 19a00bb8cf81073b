package app.driver

import com.garterio.global.driver.domain.filter.OrderFilter
import kotlinx.coroutines.flow.StateFlow

interface OrderFilterDataSource {
	/**
	 * Not suspending, so it must return a config that is already available.
	 */
	fun getConfig(): OrderFilter.Config
	suspend fun setRadius(radius: Int)
	suspend fun saveBackendFilter(driverFid: String, backendFilter: OrderFilter.BackendFilterSettings)
	suspend fun saveAppliedFilter(driverFid: String, appliedFilter: OrderFilter.AppliedFilter)
	suspend fun saveToggles(isFilterOpen: Boolean, isDistrictFilterOpen: Boolean)
	
	/**
	 * Callers observe driver data here; the save methods take part in updating it.
	 */
	fun getDriverData(): StateFlow<OrderFilter.DriverData>
}
