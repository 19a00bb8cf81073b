/*
 * Holds the state of a failed-reason screen. A list of reason items is mapped into an options
 * state whose enabled flag says whether a valid choice exists, and loading, selection and
 * free-text flows are exposed read-only. A back tap checks the current bundle order and, for a
 * stop, sends a back-tapped event built from stored order info.
 */
package com.garterio.driver.module_record.proof.failedreason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.FailedReasonItem
import app.driver.DriverLogger
import app.driver.OptionsState
import app.driver.OrderEventDataFiller
import app.driver.fillOrderEventData
import app.driver.isSelected
import app.driver.OrderInfoStore
import app.driver.PopFailureEvent
import app.driver.Triple3Holder
import app.driver.createDropOldestChannel
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FailedReasonViewModel @Inject constructor(
    private val navigator: EventSink,
    private val reasonRepository: DriverLogger,
    private val orderInfoProvider: OrderInfoStore,
    private val analyticsTracker: Triple3Holder,
    private val bundleOrderProvider: DriverDataSource,
) : ViewModel() {

    /**
     * Each mutable flow stays private and is exposed only through a read-only view, so only this
     * class can emit. The channels come from createDropOldestChannel.
     */
    private val selectedReasonState: MutableSharedFlow<SelectedFailedReason> = createDropOldestChannel()
    val selectedReason: SharedFlow<SelectedFailedReason> = selectedReasonState.asSharedFlow()

    /**
     * Collectors see IDLE until the value changes.
     */
    private val loadingState = MutableStateFlow<LoadingState>(LoadingState.IDLE)
    val loadingStateFlow: StateFlow<LoadingState> = loadingState.asStateFlow()

    private val otherReasonState: MutableSharedFlow<Pair<Boolean, String>> = createDropOldestChannel()
    val otherReasonInput: SharedFlow<Pair<Boolean, String>> = otherReasonState.asSharedFlow()

    /**
     * The reason list starts empty, so uiState reports no items and disabled until a list is set.
     */
    private val reasonsState = MutableStateFlow<List<FailedReasonItem>>(emptyList())
    /**
     * With SharingStarted.Lazily, mapping starts at the first collector and then runs for the life
     * of viewModelScope. Until the first mapped value arrives, the empty disabled initial state is
     * returned.
     */
    val uiState: StateFlow<OptionsState> = reasonsState
        .map { items ->
            val hasSelection = items.firstOrNull { it.isSelected }?.let {
                when (it) {
                    is FailedReasonItem.Predefined -> true
                    // A free-text reason needs at least 30 characters once trimmed
                    is FailedReasonItem.OtherItem -> it.inputText.isNotBlank() && it.inputText.trim().length >= 30
                    else -> false
                }
            } ?: false
            OptionsState(
                items = items,
                enabled = hasSelection
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = OptionsState(
                items = emptyList(),
                enabled = false
            )
        )

    fun leftButtonIsClicked() {
        viewModelScope.launch {
            // A null order, or one whose first element is not a BundleOrder.AbstractStop, makes
            // the tap do nothing.
            val order = bundleOrderProvider.currentOrder
            if (order?.first is BundleOrder.AbstractStop) {
                navigateToOrderDetail()
            }
        }
    }

    fun navigateToOrderDetail() {
        // Nothing is sent when no order info is stored.
        orderInfoProvider.getOrderInfo()?.let { orderInfo ->
            navigator.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    eventData = PopFailureEvent.PopFailedReasonBackTapped,
                    order = orderInfo
                )
            )
        }
    }

    companion object
}
