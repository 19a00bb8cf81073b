package com.garterio.driver.module_home.mvvm.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DriverAccountService
import app.driver.Event
import app.driver.EventSink
import app.driver.FilterSectionsRepository
import app.driver.FilterSectionsUseCase
import app.driver.DriverLogger
import app.driver.OrderFilterEvent
import app.driver.OrderFilterDataSource
import app.driver.CommonConfigStore
import app.driver.UiToggleStore
import app.driver.Visibility
import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.HeaderStatus
import com.garterio.global.driver.domain.filter.OrderFilter
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The order-hall filter screen: order time, ride orders first, and the districts of immediate and
 * scheduled pick-up and drop-off. Edits stay on this screen until applied; applying saves them as
 * the driver's applied filter and asks the hall to refresh.
 */
class OrderDistrictFilterViewModel @Inject constructor(
    private val filterSectionsUseCase: FilterSectionsUseCase,
    internal val sectionsUseCase: FilterSectionsRepository,
    private val orderFilterStore: OrderFilterDataSource,
    private val sensorTrack: EventSink,
    private val appLogger: DriverLogger,
    private val uiToggleStore: UiToggleStore,
    private val settingsStore: CommonConfigStore,
    private val driverAccountService: DriverAccountService,
    private val dispatchers: CoroutineContextProvider,
) : ViewModel() {

    sealed class FilterState {
        object DisabledState : FilterState()
        data class EnabledState(val checked: Boolean) : FilterState()
    }

    sealed class ImmediateOrderState {
        object Hidden : ImmediateOrderState()
        data class Visible(val bannerState: BannerState) : ImmediateOrderState()
    }

    sealed class BannerState {
        object Hidden : BannerState()
        data class Shown(val info: BannerInfo) : BannerState()
    }

    /** type 1 and 2: informative with a link, 3: locked, no link. */
    data class BannerInfo(val message: String, val type: Int, val action: (() -> String?)?)

    data class ApplyState(val isEndSectionVisible: Boolean, val applyText: Visibility<Int>)

    sealed class ViewEvent {
        object RefreshRequested : ViewEvent()
        object Close : ViewEvent()
        data class OpenLocation(val locations: List<String>, val from: Int) : ViewEvent()
        object ShowLeaveDialog : ViewEvent()
    }

    private val driverData: OrderFilter.DriverData? = orderFilterStore.getDriverData().value
    private val savedFilter: OrderFilter.AppliedFilter? = driverData?.appliedFilter
    private val driverFid: String = driverData?.driverFid.orEmpty()

    // The filter as edited on this screen.
    private val timeOptions: MutableSet<Int> = savedFilter?.timeFilterList.orEmpty().toMutableSet()
    private val rhOrderFirst = MutableStateFlow(savedFilter?.rhOrderFirst == true)
    private val locations: Map<Int, MutableList<String>> = mapOf(
        IMMEDIATE_PICK_UP to savedFilter?.immediatePickUp.orEmpty().toMutableList(),
        IMMEDIATE_DROP_OFF to savedFilter?.immediateDropOff.orEmpty().toMutableList(),
        SCHEDULED_PICK_UP to savedFilter?.schedulePickUp.orEmpty().toMutableList(),
        SCHEDULED_DROP_OFF to savedFilter?.scheduleDropOff.orEmpty().toMutableList(),
    )

    private var allSections: List<Section<ProvinceData, DistrictData>> = emptyList()

    private val events = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val viewEvent: SharedFlow<ViewEvent> = events.asSharedFlow()

    /** Whether ride orders may be put first at all, and if so whether they are. */
    val filterState: Flow<FilterState> = OrderDistrictFilterStateMapper(rhOrderFirst, this)

    private val immediateSwitchStateMutable = MutableLiveData(false)
    /** The "new" badge next to the ride-orders-first switch, until the driver first uses it. */
    val immediateSwitchState: LiveData<Boolean> = immediateSwitchStateMutable

    private val selectedOptionsMutable = MutableLiveData<Event<Set<Int>>>()
    val selectedOptions: LiveData<Event<Set<Int>>> = selectedOptionsMutable

    private val sectionsByType: Map<Int, MutableLiveData<Event<List<Section<ProvinceData, DistrictData>>>>> =
        listOf(IMMEDIATE_PICK_UP, IMMEDIATE_DROP_OFF, SCHEDULED_PICK_UP, SCHEDULED_DROP_OFF)
            .associateWith { MutableLiveData<Event<List<Section<ProvinceData, DistrictData>>>>() }

    val immediatePickUpSections: LiveData<Event<List<Section<ProvinceData, DistrictData>>>> =
        sectionsByType.getValue(IMMEDIATE_PICK_UP)
    val immediateDropOffSections: LiveData<Event<List<Section<ProvinceData, DistrictData>>>> =
        sectionsByType.getValue(IMMEDIATE_DROP_OFF)
    val pickUpSections: LiveData<Event<List<Section<ProvinceData, DistrictData>>>> =
        sectionsByType.getValue(SCHEDULED_PICK_UP)
    val dropOffSections: LiveData<Event<List<Section<ProvinceData, DistrictData>>>> =
        sectionsByType.getValue(SCHEDULED_DROP_OFF)

    private val applyStateMutable = MutableLiveData<ApplyState>()
    val applyState: LiveData<ApplyState> = applyStateMutable

    /** Read once when the screen opens: the immediate-order block follows the backend settings. */
    val immediateOrderState: ImmediateOrderState = run {
        val settings = driverData?.backendFilterSettings
        if (driverData == null || !driverData.isImmediateFilterActive) {
            ImmediateOrderState.Hidden
        } else {
            val message = settings?.immediateFilterBanner
            if (message.isNullOrEmpty()) {
                ImmediateOrderState.Visible(BannerState.Hidden)
            } else {
                val url = settings.immediateFilterBannerUrl
                val action: (() -> String?)? = when {
                    settings.immediateFilterBannerType == 3 -> null
                    url.isNullOrEmpty() -> BannerUrlProvider(this)
                    else -> BannerActionUrlProvider(this, url)
                }
                ImmediateOrderState.Visible(
                    BannerState.Shown(BannerInfo(message, settings.immediateFilterBannerType, action))
                )
            }
        }
    }

    init {
        selectedOptionsMutable.value = Event(timeOptions.toSet())
        viewModelScope.launch {
            immediateSwitchStateMutable.value = uiToggleStore.getInt(newBadgeKey()) == 0
            loadSections()
        }
        refreshApplyState()
    }

    private suspend fun loadSections() {
        filterSectionsUseCase.execute()
            .onSuccess { sections ->
                allSections = sections
                refreshState()
            }
            .onFailure { appLogger.warn(it, "load filter sections failed") }
    }

    /** Ride orders first is offered only to drivers eligible for ride orders. */
    fun isFilterEnabled(): Boolean = runCatching { driverAccountService.getAccountInfo()!!.rhEligible }.getOrDefault(false)

    fun setImmediateEnabled(enabled: Boolean) {
        rhOrderFirst.value = enabled
        if (immediateSwitchStateMutable.value == true) {
            immediateSwitchStateMutable.value = false
            viewModelScope.launch { uiToggleStore.putInt(newBadgeKey(), 1) }
        }
        refreshApplyState()
    }

    /** 0: now, 1: next thirty days, 2: later today. */
    fun setOptionChecked(option: Int, checked: Boolean) {
        if (checked) timeOptions.add(option) else timeOptions.remove(option)
        refreshApplyState()
    }

    // The four location rows; each opens the district picker for its order type.
    fun onRhOrderClick() = openLocation(IMMEDIATE_PICK_UP)
    fun onLocationFilterClick() = openLocation(IMMEDIATE_DROP_OFF)
    fun onTimeFilterClick() = openLocation(SCHEDULED_PICK_UP)
    fun onDayFilterClick() = openLocation(SCHEDULED_DROP_OFF)

    private fun openLocation(type: Int) {
        events.tryEmit(ViewEvent.OpenLocation(locations.getValue(type).toList(), type))
    }

    /** The district picker came back with the districts chosen for one order type. */
    fun updateLocation(from: Int, selected: List<String>) {
        viewModelScope.launch { refreshLocationFromDistrictLocationBack(from, selected) }
    }

    /** The chosen districts replace what the type held before. */
    internal fun removeLocations(type: Int, locationData: List<String>) {
        locations[type]?.apply {
            clear()
            addAll(locationData)
        }
    }

    internal fun applyLocations(type: Int, sections: List<Section<ProvinceData, DistrictData>>) {
        allSections = sections
        postSections(type)
        refreshApplyState()
    }

    fun reset() {
        timeOptions.clear()
        rhOrderFirst.value = false
        locations.values.forEach { it.clear() }
        selectedOptionsMutable.value = Event(emptySet())
        refreshState()
    }

    fun onFinishPressed() {
        viewModelScope.launch { applyFilters() }
    }

    fun onBackRequested() {
        events.tryEmit(if (hasChanges()) ViewEvent.ShowLeaveDialog else ViewEvent.Close)
    }

    fun onLeaveDialogConfirmed() {
        events.tryEmit(ViewEvent.Close)
    }

    fun onLeaveDialogCancelled() = Unit

    /** The screen is gone: the next one loads the districts afresh. */
    fun clear() {
        sectionsUseCase.clearCache()
    }

    internal fun eventFlow(): MutableSharedFlow<ViewEvent> = events

    /** The districts of scheduled pick-up, the filter every driver has. */
    internal fun selectedDistricts(): MutableList<String> = locations.getValue(SCHEDULED_PICK_UP)

    internal fun defaultDistricts(): List<String> = allSections.flatMap { section -> section.list.flatMap { it.districtIds } }

    internal fun refreshState() {
        locations.keys.forEach { postSections(it) }
        refreshApplyState()
    }

    internal suspend fun saveAppliedFilters() {
        orderFilterStore.saveAppliedFilter(driverFid, currentFilter())
    }

    internal fun prepareBanner() {
        appLogger.debug("OrderDistrictFilter", "open immediate filter help")
    }

    internal fun trackBannerAction() {
        sensorTrack.sendDescribedEvent(OrderFilterEvent.DriverBagFilterBanner())
    }

    private fun currentFilter() = OrderFilter.AppliedFilter(
        rhOrderFirst = rhOrderFirst.value,
        timeFilterList = timeOptions.sorted(),
        immediatePickUp = locations.getValue(IMMEDIATE_PICK_UP).toList(),
        immediateDropOff = locations.getValue(IMMEDIATE_DROP_OFF).toList(),
        schedulePickUp = locations.getValue(SCHEDULED_PICK_UP).toList(),
        scheduleDropOff = locations.getValue(SCHEDULED_DROP_OFF).toList(),
    )

    private fun hasChanges(): Boolean {
        val saved = savedFilter ?: return activeGroups() > 0
        return currentFilter() != saved.copy(
            rhOrderFirst = saved.rhOrderFirst == true,
            timeFilterList = saved.timeFilterList.sorted(),
        )
    }

    /** One per active group: ride orders first, order time, districts. */
    private fun activeGroups(): Int {
        var count = 0
        if (isFilterEnabled() && rhOrderFirst.value) count++
        if (timeOptions.isNotEmpty()) count++
        if (locations.values.any { it.isNotEmpty() }) count++
        return count
    }

    private fun refreshApplyState() {
        val count = activeGroups()
        applyStateMutable.value = ApplyState(
            isEndSectionVisible = count > 0,
            applyText = if (count > 0) Visibility.Visible(count) else Visibility.Hidden,
        )
    }

    /** The sections of one type with its chosen districts marked; nothing chosen means all. */
    private fun postSections(type: Int) {
        val selected = locations.getValue(type)
        val sections = allSections.map { it.clone() }
        sections.forEach { section ->
            var count = 0
            section.list.forEach { district ->
                district.selected = selected.isEmpty() || district.districtIds.any { it in selected }
                if (district.selected) count++
            }
            section.header.selectSize = count
            section.header.headerStatus = when (count) {
                0 -> HeaderStatus.NO_CHOOSE
                section.count() -> HeaderStatus.ALL_CHOOSE
                else -> HeaderStatus.SOME_CHOOSE
            }
        }
        sectionsByType.getValue(type).postValue(Event(sections))
    }

    private fun newBadgeKey() = "RH_ORDER_FIRST_NEW_BADGE_$driverFid"

    companion object {
        // The order types, as the district picker knows them.
        const val IMMEDIATE_PICK_UP = 1000
        const val IMMEDIATE_DROP_OFF = 1001
        const val SCHEDULED_PICK_UP = 1002
        const val SCHEDULED_DROP_OFF = 1003
    }
}
