/*
 * Holds the state behind a record navigation screen: a web link loaded in the background, the
 * selected restricted region, and a one-shot loading signal. fetchWebLink posts the link from an
 * IO coroutine, and selectRegion later bundles whatever link is present with the chosen region and
 * a timestamp into an event for regionEvents observers. Region load failures go through
 * onRestrictRegionError, which fires the loading signal once and reports known error codes, while
 * both tracking methods fill analytics events with order data before handing them to the event
 * tracker.
 */
package com.garterio.driver.module_record.mvvm.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.Event
import app.driver.EventTracker
import app.driver.FlowFactory as FlowHelper
import app.driver.OrderEventDataFiller as OrderTrackingHelper
import app.driver.SessionManager
import app.driver.MapRestrictionEvent as TrackingEvent
import app.driver.ViewModelFactory
import app.driver.WebLinkLoader as WebLinkRepository
import app.driver.ApiResult
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * ViewModel for record navigation with region-based filtering
 * 
 * This ViewModel manages:
 * - Web link fetching
 * - Region selection state
 * - Region event handling and state management
 */
class RecordNavigationViewModel @Inject constructor(
    private val webLinkRepository: WebLinkRepository,
    private val sessionManager: SessionManager,
    private val eventTracker: EventTracker,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    
    // Web link state
    private val webLinkLiveData = MutableLiveData<String>()
    
    // Selected region state
    private val selectedRegionLiveData = MutableLiveData<RestrictRegionDataResultItemBean?>()
    
    // Region event carrying the web link, the selected region and the timestamp
    private val regionEventLiveData = MutableLiveData<Event<Triple<String?, RestrictRegionDataResultItemBean?, Long>>>()
    val regionEvents: LiveData<Event<Triple<String?, RestrictRegionDataResultItemBean?, Long>>> = regionEventLiveData
    
    // Track first load for region data
    private var isFirstLoad = true
    
    // Receives true once, on the first restrict region result
    private val _loadingState: MutableSharedFlow<Boolean> = FlowHelper.createSharedFlow()
    val loadingFlow: SharedFlow<Boolean> = _loadingState.asSharedFlow()
    
    /**
     * Fetch web link
     */
    fun fetchWebLink() {
        // Runs on the IO context, so the result is delivered with postValue; anything other than a
        // success carrying a WebLinkOutput leaves the link unchanged.
        viewModelScope.launch(dispatcherProvider.getIoContext()) {
            val response = webLinkRepository.loadWebLink()
            val data = (response as? ApiResult.ApiSuccess)?.data
            if (data is WebLinkRepository.WebLinkResult.WebLinkOutput) {
                webLinkLiveData.postValue(data.webLink.url)
            }
        }
    }

    
    /**
     * Select a region and emit region event
     */
    fun selectRegion(regionBean: RestrictRegionDataResultItemBean?, timestamp: Long) {
        // Comparison is by id only: with region 5 selected, another object with id 5 emits
        // nothing, while id 7, or any region when nothing is selected, updates the state and
        // emits. Direct value assignment means this must run on the main thread.
        val currentRegion = selectedRegionLiveData.value
        
        // Only emit event if region actually changed
        if (currentRegion == null || currentRegion.id != regionBean?.id) {
            selectedRegionLiveData.value = regionBean
            // The link is read at selection time, so it is null if fetchWebLink has not yet posted
            // a value.
            regionEventLiveData.value = Event(
                Triple(webLinkLiveData.value, regionBean, timestamp)
            )
        }
    }
    
    /**
     * Handle region data error with appropriate tracking
     */
    fun onRestrictRegionError(orderInfo: OrderInfo, error: Int) {
        // Only the first call emits true on the loading flow; later errors are tracked without
        // signalling again.
        if (isFirstLoad) {
            isFirstLoad = false
            _loadingState.tryEmit(true)
        }
        
        // Codes -1 and -2 become tracking keys, e.g. -2 gives network_error; any other code tracks
        // nothing.
        val errorKey = when (error) {
            -1 -> "business_error"
            -2 -> "network_error"
            else -> null
        }
        
        errorKey?.let { trackErrorEvent(orderInfo, it) }
    }
    
    /**
     * Clear selected region state
     */
    fun clearSelectedRegion() {
        // Clears without emitting a region event, so the next selectRegion call emits for any
        // region, even the one just cleared.
        selectedRegionLiveData.value = null
    }
    
    /**
     * Track error event with proper context
     */
    private fun trackErrorEvent(orderInfo: OrderInfo, errorKey: String) {
        // Builds the error event for the order details restrict region request, then lets the
        // order helper fill fields from orderInfo before tracking.
        eventTracker.track(
            OrderTrackingHelper.fillOrderEventData(
                TrackingEvent.MapRestrictionErrorEvent(
                    "order_details",
                    "restrict_region_data",
                    errorKey
                ),
                orderInfo
            )
        )
    }
    
    /**
     * Track region-related events for analytics
     */
    fun trackRegionEvent(orderInfo: OrderInfo, eventType: String, regionId: String) {
        // Reports a region tap with the order's current status value and the caller's event type
        // and region id, filled with order data like the error event.
        eventTracker.track(
            OrderTrackingHelper.fillOrderEventData(
                TrackingEvent.MapRestrictionTapped(
                    "order_details",
                    orderInfo.status.value,
                    eventType,
                    regionId
                ),
                orderInfo
            )
        )
    }
    
    /**
     * Factory for creating RecordNavigationViewModel instances
     */
    class Factory @Inject constructor(
        private val webLinkRepository: WebLinkRepository,
        private val sessionManager: SessionManager,
        private val eventTracker: EventTracker,
        private val dispatcherProvider: DispatcherProvider
    ) : ViewModelFactory<RecordNavigationViewModel> {
        override fun create(handle: SavedStateHandle): RecordNavigationViewModel {
            // Builds each view model from the dependencies injected into the factory.
            return RecordNavigationViewModel(
                webLinkRepository,
                sessionManager,
                eventTracker,
                dispatcherProvider
            )
        }
    }
}
