/*
 * Holds the scroll flag and bottom-sheet height of an ongoing-order list page as state flows, and
 * sends a one-shot request to update the ongoing-order count through a shared flow. Each public
 * method launches its emit in viewModelScope, so callers need not suspend.
 */
package com.garterio.driver.module_record.mvvm.orderedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrderEditOngoingOrderListPageViewModel @Inject constructor() : ViewModel() {

    /**
     * StateFlow keeps only the latest value and skips an emit equal to the current one, so
     * repeated calls with the same flag notify collectors once.
     */
    private val pageScrolling: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val pageScrollingState: StateFlow<Boolean> = pageScrolling.asStateFlow()

    private val bottomSheetHeight: MutableStateFlow<Int> = MutableStateFlow(0)
    val bottomSheetHeightState: StateFlow<Int> = bottomSheetHeight.asStateFlow()

    fun setPageScrolling(isScrolling: Boolean) {
        viewModelScope.launch {
            pageScrolling.emit(isScrolling)
        }
    }

    fun updateBottomSheetLayoutParams(height: Int) {
        viewModelScope.launch {
            bottomSheetHeight.emit(height)
        }
    }

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event.
     * An event sent while nobody collects is lost.
     */
    private val events: MutableSharedFlow<OngoingOrderEvent> = MutableSharedFlow()
    val eventsFlow: SharedFlow<OngoingOrderEvent> = events.asSharedFlow()

    fun updateOngoingOrderCount() {
        viewModelScope.launch {
            events.emit(OngoingOrderEvent.UpdateOngoingOrderCount)
        }
    }

    sealed class OngoingOrderEvent {
        object UpdateOngoingOrderCount : OngoingOrderEvent()
    }
}
