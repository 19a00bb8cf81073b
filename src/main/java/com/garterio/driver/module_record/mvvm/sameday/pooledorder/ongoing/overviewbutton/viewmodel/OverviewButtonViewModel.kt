/*
 * Controls whether the overview button is visible using a stored flag, and reports taps on the
 * suggested route. viewIsInitialized loads the flag into buttonVisibility. toolTipAlreadyShown
 * saves false and hides the button. trackSuggestedRouteTapped sends an analytics event that pairs
 * the current order with the status of the current stop. Each method starts its own coroutine on
 * the provided dispatcher.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.OrderInfoStore
import app.driver.ProofStatusKeyMapper
import app.driver.SamedayEvent
import app.driver.SwitchStore
import app.driver.SuggestedRouteTapped
import app.driver.Triple3Holder
import app.driver.fillWithOrder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class OverviewButtonViewModel @Inject constructor(
    private val tooltipPreferences: SwitchStore,
    private val dispatcherProvider: Triple3Holder,
    private val analyticsTracker: EventSink,
    private val mapDataRepository: DriverDataSource,
    private val orderRouteProvider: OrderInfoStore
) : ViewModel() {
    /**
     * Starts as true, so the button is visible until the stored flag has been read.
     */
    private val mutableButtonVisibility = MutableStateFlow(true)

    val buttonVisibility = mutableButtonVisibility.asStateFlow()

    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // If the read fails or gives null, the coroutine returns without emitting and the
            // initial true is kept.
            val showTooltip = tooltipPreferences.isPrimaryFlag()
                .getOrNull() ?: return@launch
            mutableButtonVisibility.emit(showTooltip)
        }
    }

    fun toolTipAlreadyShown() {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // The false value is saved before it is emitted, so the hidden state also holds after
            // a restart.
            tooltipPreferences.setPrimaryFlag(false)
            mutableButtonVisibility.emit(false)
        }
    }

    fun trackSuggestedRouteTapped() {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            val orderInfo = orderRouteProvider.getOrderInfo()
            // firstOrNull takes only one emission and then stops collecting; it gives null if that
            // emission or its first element is null.
            val currentStop = mapDataRepository.observeOrders().firstOrNull()?.first

            // If the order info or the current stop is missing, no event is sent.
            if (orderInfo != null && currentStop != null) {
                // The mapped key of the stop's action status is sent as stopOrderNoId.
                val action = ProofStatusKeyMapper.toStatusKey(currentStop.action.status)
                analyticsTracker.sendDescribedEvent(
                    SamedayEvent.SuggestedRouteTapped(
                        stopOrderNoId = action,
                        atRelatedModuleAndButtonName = MODULE_NAME
                    ).fillWithOrder(orderInfo)
                )
            }
        }
    }

    companion object {
        private const val MODULE_NAME = "pooled_order_detail_page"
    }
}
