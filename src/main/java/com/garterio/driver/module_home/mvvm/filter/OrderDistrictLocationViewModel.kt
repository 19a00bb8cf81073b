/*
 * Keeps the province and district selection state for an order-location filter screen and
 * publishes it as LiveData. setSelectIds loads the sections from the use case and marks districts
 * against the given ids, or selects everything when no ids are given. toggleProvince,
 * toggleDistrict and refresh then edit a shallow copy of the current sections and republish three
 * things: the sections, the selected district ids and the all-selected flag. The event that
 * refresh sends depends on orderType, so setOrderType has to run before refresh for the right
 * reset event to go out.
 */
package com.garterio.driver.module_home.mvvm.filter

import android.view.View
import androidx.lifecycle.ViewModel
import app.driver.Event
import app.driver.EventSink
import app.driver.FilterSectionsUseCase
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.driver.OrderFilterEvent
import app.driver.OrderFilterDataSource
import app.driver.Triple3Holder
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_home.R
import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.HeaderStatus
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section

class OrderDistrictLocationViewModel @Inject constructor(
    private val orderRepository: FilterSectionsUseCase,
    private val userDataSource: OrderFilterDataSource,
    private val filterRequestSender: EventSink,
    private val dispatcherProvider: Triple3Holder
) : ViewModel() {
    /**
     * Starts on the generic pick-up title; setOrderType swaps in one of four order-type titles.
     */
    private val titleResIdHolder = MutableLiveData(R.string.home_filter_pick_up)
    val titleResId: LiveData<Int> = titleResIdHolder

    /**
     * Starts as an empty list, so copySections has a list to clone even before setSelectIds has
     * published data.
     */
    private val _data by lazy { MutableLiveData(arrayListOf<Section<ProvinceData, DistrictData>>()) }
    val sections: LiveData<ArrayList<Section<ProvinceData, DistrictData>>> = _data

    private val _allDistrictIds by lazy { MutableLiveData(ArrayList<String>()) }
    val allDistrictIds: LiveData<ArrayList<String>> by lazy { _allDistrictIds }

    private val messageHolder = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = messageHolder

    private val selectedIdsHolder = MutableLiveData(arrayListOf<String>())
    val selectedIds: LiveData<ArrayList<String>> = selectedIdsHolder

    private val allSelectedHolder = MutableLiveData<Boolean>()
    /**
     * Hides the reset control when every section is fully chosen and shows it otherwise; it emits
     * nothing until allSelectedHolder is first set.
     */
    val resetVisibility: LiveData<Int> = allSelectedHolder.map {
        when (it) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    // 1000: immediate pick-up, 1001: immediate drop-off, 1002: scheduled pick-up, 1003: scheduled drop-off
    private var orderType: Int = 1002

    fun setOrderType(value: Int) {
        orderType = value

        // Values outside 1000–1003 still update orderType but leave the title unchanged, and
        // sendFilterRequest then sends no event.
        when (value) {
            1000 -> titleResIdHolder.value = R.string.home_filter_immediate_pick_up
            1001 -> titleResIdHolder.value = R.string.home_filter_immediate_drop_up
            1002 -> titleResIdHolder.value = R.string.home_filter_scheduled_pick_up
            1003 -> titleResIdHolder.value = R.string.home_filter_scheduled_drop_up
        }
    }

    fun setSelectIds(selectIds: List<String>?) {
        // Runs the load in the coroutine context supplied by dispatcherProvider; only a successful
        // result changes any state.
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            orderRepository.execute().onSuccess { data ->
                if (data.isEmpty()) {
                    // An empty result only raises a message event; sections, ids and flags keep
                    // their previous values.
                    messageHolder.postValue(Event("data is null"))
                } else if (!selectIds.isNullOrEmpty()) {
                    val allIds = ArrayList<String>()
                    var allSelectedSum = 0
                    // Every section starts folded, and its header is rebuilt from how many of its
                    // districts match selectIds.
                    data.forEach { section ->
                        section.fold = true
                        var selectCount = 0

                        section.list.forEach {
                            allIds.addAll(it.districtIds)
                            it.selected = false
                            // 1個乙級區下有1~超過N個分區ID
                            for (districtId in it.districtIds) {
                                if (selectIds.contains(districtId)) {
                                    it.selected = true
                                    selectCount++
                                    break
                                }
                            }
                        }

                        section.header.selectSize = selectCount

                        // Example: a section whose count() is 3 gives NO_CHOOSE with 0 matches,
                        // SOME_CHOOSE with 2, and ALL_CHOOSE with 3. Only the ALL_CHOOSE case adds
                        // to allSelectedSum.
                        section.header.headerStatus = when (selectCount) {
                            0 -> HeaderStatus.NO_CHOOSE
                            section.count() -> {
                                allSelectedSum++
                                HeaderStatus.ALL_CHOOSE
                            }

                            else -> HeaderStatus.SOME_CHOOSE
                        }
                    }

                    // A lone section is shown expanded, since there is nothing else to choose
                    // between.
                    if (data.size == 1) data[0].fold = false
                    allSelectedHolder.value = allSelectedSum == data.size
                    _data.value = ArrayList(data)
                    _allDistrictIds.value = allIds
                    // Publishes the caller's ids as given, so an id that matches no district still
                    // stays in selectedIds.
                    selectedIdsHolder.value = ArrayList(selectIds)
                } else {
                    // With null or empty selectIds, every district in every section is selected
                    // and all headers become ALL_CHOOSE.
                    val allIds = ArrayList<String>()
                    data.forEach { section ->
                        section.fold = true

                        section.list.forEach {
                            it.selected = true
                            allIds.addAll(it.districtIds)
                        }

                        section.header.selectSize = section.count()

                        section.header.headerStatus = HeaderStatus.ALL_CHOOSE
                    }

                    if (data.size == 1) data[0].fold = false

                    allSelectedHolder.value = true
                    _data.value = ArrayList(data)
                    _allDistrictIds.postValue(ArrayList(allIds))
                    // selectedIds receives every district id, so the selection starts out equal to
                    // allDistrictIds.
                    selectedIdsHolder.value = allIds
                }
            }
        }
    }

    /**
     * A null checkbox state is ignored, and nothing is published.
     */
    fun toggleProvince(isSelected: Boolean?, province: Section<ProvinceData, DistrictData>) {
        if (isSelected == null) return
        val ids = ArrayList<String>()
        var selectedAllSum = 0

        val sections = copySections()

        // The target province has all its districts selected. Other provinces contribute only the
        // districts they already have selected, and each ALL_CHOOSE header counts toward the
        // all-selected flag.
        if (isSelected) {
            sections.forEach { section ->
                if (section.header.provinceId == province.header.provinceId) {
                    section.header.headerStatus = HeaderStatus.ALL_CHOOSE
                    section.list.forEach {
                        it.selected = true
                        ids.addAll(it.districtIds)
                    }
                } else {
                    section.list.forEach {
                        if (it.selected) ids.addAll(it.districtIds)
                    }
                }
                if (section.header.headerStatus == HeaderStatus.ALL_CHOOSE) {
                    selectedAllSum++
                }
            }
        } else {
            // The target province's header and districts are cleared. The ids are then collected
            // from whatever is still selected across all sections.
            sections.forEach { section ->
                section.list.forEach {
                    if (section.header.provinceId == province.header.provinceId) {
                        section.header.headerStatus = HeaderStatus.NO_CHOOSE
                        it.selected = false
                    }
                    if (it.selected) ids.addAll(it.districtIds)
                }
            }
        }

        allSelectedHolder.value = selectedAllSum == sections.size
        _data.value = sections
        selectedIdsHolder.value = ids
    }

    /**
     * A district matches when its ids contain all of the given district's ids, so the toggle can
     * reach matching districts in any section, not only the given province.
     */
    fun toggleDistrict(isSelected: Boolean, district: DistrictData, province: Section<ProvinceData, DistrictData>) {
        val ids = ArrayList<String>()
        var selectedAllSum = 0
        val sections = copySections()

        sections.forEach { section ->
            section.list.forEach {
                if (it.districtIds.containsAll(district.districtIds)) {
                    it.selected = isSelected
                }
                if (it.selected) ids.addAll(it.districtIds)
            }

            if (section.header.provinceId == province.header.provinceId) {
                // Counts the selected districts in the passed province's own list. Example: 4
                // districts with 1 selected gives SOME_CHOOSE with selectSize 1, and 4 selected
                // gives ALL_CHOOSE.
                val selectSize = province.list.count { district ->
                    district.selected
                }

                when (selectSize) {
                    0 -> section.header.headerStatus = HeaderStatus.NO_CHOOSE
                    province.list.size -> section.header.headerStatus = HeaderStatus.ALL_CHOOSE
                    else -> {
                        section.header.headerStatus = HeaderStatus.SOME_CHOOSE
                        section.header.selectSize = selectSize
                    }
                }
            }

            // Each section whose header ends up ALL_CHOOSE counts once; the flag is true only when
            // that count equals the number of sections.
            if (section.header.headerStatus == HeaderStatus.ALL_CHOOSE) {
                selectedAllSum++
            }
        }

        allSelectedHolder.value = selectedAllSum == sections.size
        _data.value = sections
        selectedIdsHolder.value = ids
    }

    /**
     * Sends the reset event for the current orderType first, then marks every district as selected
     * in the current sections.
     */
    fun refresh() {
        sendFilterRequest()
        selectAllDistricts()
    }

    /**
     * Does the same as the select-everything path of setSelectIds, but on a copy of the sections
     * already loaded instead of a fresh load.
     */
    private fun selectAllDistricts() {
        val ids = ArrayList<String>()
        val sections = copySections()

        // Each header's selectSize is set to section.count() and its status to ALL_CHOOSE, so the
        // reset control becomes hidden.
        sections.forEach { section ->
            section.list.forEach {
                it.selected = true
                ids.addAll(it.districtIds)
            }

            section.header.selectSize = section.count()

            section.header.headerStatus = HeaderStatus.ALL_CHOOSE
        }

        allSelectedHolder.value = true
        _data.value = sections
        selectedIdsHolder.value = ids
    }

    // Shallow copy of the current sections list
    @Suppress("UNCHECKED_CAST")
    private fun copySections() = _data.value?.clone() as ArrayList<Section<ProvinceData, DistrictData>>

    private fun sendFilterRequest() {
        // Reads three filter flags from the driver data and passes them on unchanged in each reset
        // event. isPickUpFilterActive goes to isSticker, isImmediateFilterActive to isDriverbag,
        // and isDropOffFilterActive to isDriverbagVerified.
        val data = userDataSource.getDriverData().value
        val isScheduledPickUpEnable = data.isPickUpFilterActive
        val isImmediatePickUpEnable = data.isImmediateFilterActive
        val isScheduledDropOffEnable = data.isDropOffFilterActive

        // The reset event type follows the same 1000–1003 order-type codes that setOrderType uses
        // for titles.
        when (orderType) {
            1000 -> filterRequestSender.sendDescribedEvent(
                OrderFilterEvent.ImmediatePickUpReset(
                    isSticker = isScheduledPickUpEnable,
                    isDriverbag = isImmediatePickUpEnable,
                    isDriverbagVerified = isScheduledDropOffEnable
                )
            )
            1001 -> filterRequestSender.sendDescribedEvent(
                OrderFilterEvent.ImmediateDropOffReset(
                    isSticker = isScheduledPickUpEnable,
                    isDriverbag = isImmediatePickUpEnable,
                    isDriverbagVerified = isScheduledDropOffEnable
                )
            )
            1002 -> filterRequestSender.sendDescribedEvent(
                OrderFilterEvent.ScheduledPickUpReset(
                    isSticker = isScheduledPickUpEnable,
                    isDriverbag = isImmediatePickUpEnable,
                    isDriverbagVerified = isScheduledDropOffEnable
                )
            )
            1003 -> filterRequestSender.sendDescribedEvent(
                OrderFilterEvent.ScheduledDropOffReset(
                    isSticker = isScheduledPickUpEnable,
                    isDriverbag = isImmediatePickUpEnable,
                    isDriverbagVerified = isScheduledDropOffEnable
                )
            )
        }
    }
}
