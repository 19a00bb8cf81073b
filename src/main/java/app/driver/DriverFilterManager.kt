/*
 * Keeps the driver's order-filter state in two parts: a device-wide Config held in a plain var,
 * and per-driver DriverData published through a StateFlow. At construction a coroutine on the io
 * dispatcher loads the stored config and, if one exists, replaces the in-memory defaults, so
 * getConfig can return defaults until that load completes. saveToggles and setRadius change the
 * config and write it back. saveAppliedFilter and saveBackendFilter run under a mutex: they switch
 * to the stored preset of the given driver when the id changes, replace one part, publish the
 * result and persist it.
 */
package app.driver

import com.garterio.global.driver.data.filter.OrderFilterRepo
import com.garterio.global.driver.domain.filter.OrderFilter
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class DriverFilterManager @Inject constructor(
    private val repository: OrderFilterStore,
    @Named("GlobalScope") private val scope: CoroutineScope,
    dispatchers: AppCoroutineDispatchers,
    private val audit: DriverLogger,
) : OrderFilterDataSource {

    /**
     * The config is replaced whole on every change rather than mutated, and it is not guarded by
     * the mutex that protects the driver data.
     */
    private var config = OrderFilter.Config(
        isFilterOpen = false,
        isDistrictFilterOpen = false,
        filterTooltipsShowedMap = emptyMap()
    )

    /**
     * Empty driver id with zeroed and null backend settings; it is the flow's first value and the
     * fallback when a newly seen driver has no stored preset.
     */
    private val defaultDriverData = OrderFilter.DriverData(
        driverFid = "",
        backendFilterSettings = OrderFilter.BackendFilterSettings(
            filterHint = null,
            filterHintType = 0,
            filterTrackingScene = 0,
            hasDistrictFilter = false,
            immediateFilterBanner = null,
            immediateFilterBannerType = 0,
            immediateFilterBannerUrl = null
        ),
        appliedFilter = null
    )

    private val driverDataFlow = MutableStateFlow<OrderFilter.DriverData>(defaultDriverData)

    private val driverDataState = driverDataFlow.asStateFlow()

    /**
     * Serializes the two driver-data save methods so that each delete, update and persist sequence
     * runs as one unit.
     */
    private val mutex by lazy { Mutex() }

    init {
        scope.launch(dispatchers.io()) {
            // A null result from loadFilter leaves the default config in place.
            repository.loadFilter().let { c ->
                c?.run { config = c.toOrderFilterConfig() }
            }
        }
    }

    override fun getDriverData(): StateFlow<OrderFilter.DriverData> = driverDataState

    override suspend fun saveToggles(filterOpen: Boolean, districtFilterOpen: Boolean) {
        // Only the two toggles change and the tooltip map is kept; a failed save is only logged,
        // so the in-memory change still stands.
        config = config.copy(isFilterOpen = filterOpen, isDistrictFilterOpen = districtFilterOpen)
        repository.saveFilter(config.toRepoConfig()).onFailure {
            audit.error("FILTER_REPO", "Failed to set filter config: " + it.message)
        }
    }

    override fun getConfig(): OrderFilter.Config = config

    override suspend fun setRadius(radius: Int) {
        // The radius itself is not stored; key 3 and the radius are marked true in the tooltip
        // map, e.g. radius 5 on an empty map gives {3=true, 5=true}, while radius 3 gives just
        // {3=true}.
        config = config.copy(filterTooltipsShowedMap = config.filterTooltipsShowedMap.toMutableMap().apply {
            put(3, true)
            put(radius, true)
        })
        repository.saveFilter(config.toRepoConfig()).onFailure {
            audit.error("FILTER_REPO", "Failed to set filter config: " + it.message)
        }
    }

    override suspend fun saveAppliedFilter(
        driverFid: String,
        filter: OrderFilter.AppliedFilter
    ) {
        mutex.withLock {
            // A failed delete is logged and the update still proceeds.
            repository.deleteFilter(driverFid).onFailure {
                audit.error("FILTER_REPO", "Failed to set last driver id: " + it.message)
            }

            // Example: if the current driver is "A" and the call is for "B", B's stored preset (or
            // the default) becomes the base, with its own backend settings; for "A" again, only
            // the applied filter changes.
            driverDataFlow.updateAndGet { current ->
                val newState = if (driverFid != current.driverFid) {
                    // Driver changed, load the stored data of the new driver
                    repository.loadFilterPreset(driverFid)?.run {
                        fromRepoDriverData()
                    } ?: defaultDriverData
                } else {
                    current
                }
                // The id is set here because the default base carries an empty id.
                newState.copy(
                    driverFid = driverFid,
                    appliedFilter = filter
                )
            }
            // persist
            repository.saveFilterPreset(driverDataFlow.value.toRepoDriverData()).onFailure {
                // The flow already holds the new state, so a failed persist leaves memory and
                // storage out of step until a later save.
                audit.error("FILTER_REPO", "Failed to set driver specific filter data: " + it.message)
            }
        }
    }

    override suspend fun saveBackendFilter(
        driverFid: String,
        settings: OrderFilter.BackendFilterSettings
    ) {
        mutex.withLock {
            repository.deleteFilter(driverFid).onFailure {
                audit.error("FILTER_REPO", "Failed to set last driver id: " + it.message)
            }
            // Same switching rule as saveAppliedFilter, but this keeps the applied filter of the
            // current or loaded driver and replaces only the backend settings.
            driverDataFlow.updateAndGet { current ->
                val newState = if (driverFid != current.driverFid) {
                    // Driver changed, load the stored data of the new driver
                    repository.loadFilterPreset(driverFid)?.run {
                        fromRepoDriverData()
                    } ?: defaultDriverData
                } else {
                    current
                }
                newState.copy(
                    driverFid = driverFid,
                    backendFilterSettings = settings
                )
            }
            // persist
            repository.saveFilterPreset(driverDataFlow.value.toRepoDriverData()).onFailure {
                audit.error("FILTER_REPO", "Failed to set driver specific filter data: " + it.message)
            }
        }
    }


    /**
     * Field names differ between the two types, so the mapping is fixed pair by pair and must stay
     * the mirror of toOrderFilterConfig below.
     */
    private fun OrderFilter.Config.toRepoConfig() = OrderFilterRepo.OrderSwitches(
        pickUpFirst = isFilterOpen,
        dropOffFirst = isDistrictFilterOpen,
        dayLimits = filterTooltipsShowedMap.toMap()
    )

    private fun OrderFilterRepo.OrderSwitches.toOrderFilterConfig() = OrderFilter.Config(
        isFilterOpen = pickUpFirst,
        isDistrictFilterOpen = dropOffFirst,
        filterTooltipsShowedMap=dayLimits.toMap()
    )

    /**
     * The driver id is stored in keyword and each backend setting in one query field; filter lists
     * pass through toList.
     */
    private fun OrderFilter.DriverData.toRepoDriverData() = OrderFilterRepo.FilterQuery(
        keyword = driverFid,
        sortField = backendFilterSettings.filterHint,
        page = backendFilterSettings.filterHintType,
        pageSize = backendFilterSettings.filterTrackingScene,
        includeExpired = backendFilterSettings.hasDistrictFilter,
        startDate = backendFilterSettings.immediateFilterBanner,
        sortOrder = backendFilterSettings.immediateFilterBannerType,
        endDate = backendFilterSettings.immediateFilterBannerUrl,
        filter = appliedFilter?.run { OrderFilterRepo.Filter(
            rhOrderFirst = rhOrderFirst,
            timeFilterList = timeFilterList.toList(),
            immediatePickUp = immediatePickUp.toList(),
            immediateDropOff = immediateDropOff.toList(),
            schedulePickUp = schedulePickUp.toList(),
            scheduleDropOff = scheduleDropOff.toList()
        ) }
    )

    /**
     * Exact inverse of toRepoDriverData, so a save followed by a load gives back the same driver
     * id, settings and applied filter.
     */
    private fun OrderFilterRepo.FilterQuery.fromRepoDriverData() = OrderFilter.DriverData(
        driverFid = keyword,
        backendFilterSettings = OrderFilter.BackendFilterSettings(
            filterHint = sortField,
            filterHintType = page,
            filterTrackingScene = pageSize,
            hasDistrictFilter = includeExpired,
            immediateFilterBanner = startDate,
            immediateFilterBannerType = sortOrder,
            immediateFilterBannerUrl = endDate,
        ),
        appliedFilter = filter?.run { OrderFilter.AppliedFilter(
            rhOrderFirst = rhOrderFirst,
            timeFilterList = timeFilterList.toList(),
            immediatePickUp = immediatePickUp.toList(),
            immediateDropOff = immediateDropOff.toList(),
            schedulePickUp = schedulePickUp.toList(),
            scheduleDropOff = scheduleDropOff.toList()
        ) }
    )

    companion object
}
