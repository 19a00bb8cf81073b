/*
 * Backs an emergency screen by turning the last known location into an address and the region's
 * hotline number into button text. On creation one reverse-geocoding lookup starts at once; its
 * result is shared with a replay of one and mapped to Loading, Empty or Show for the view. A
 * separate coroutine reads the hotline number into countryCode and formats it into address.
 * Sliding the button dials that number and, for a saved order with a non-blank uuid, sends an
 * event and uploads the location with a fresh or cached address.
 */
package com.garterio.driver.module_record.mvvm.ridehailingemergency

import androidx.lifecycle.ViewModel
import app.driver.DriverLocationUpdater
import app.driver.EmergencyEvent
import kotlinx.coroutines.flow.FlowCollector
import app.driver.LocationStore
import app.driver.DriverLogger
import kotlinx.coroutines.flow.MutableStateFlow
import app.driver.PhoneDialer
import app.driver.RegionRepository
import app.driver.ResourceResolver
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import app.driver.SosAddressResolver
import app.driver.SosAddressResolver.GeocodeResult
import kotlinx.coroutines.flow.StateFlow
import app.driver.EventSink
import app.driver.Triple3Holder
import app.driver.ViewModelFactory
import kotlinx.coroutines.flow.asStateFlow
import app.driver.fillOrderEventData
import app.driver.send
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.flow.Flow

class SosFragmentViewModel(
    private val savedState: SavedStateHandle,
    private val emergencyRepository: DriverLocationUpdater,
    private val dispatcherProvider: Triple3Holder,
    private val locationProvider: LocationStore,
    private val countryProvider: RegionRepository,
    private val eventBus: EventSink,
    private val analyticsTracker: PhoneDialer,
    private val resourceProvider: ResourceResolver,
    private val geocoder: SosAddressResolver,
    private val logger: DriverLogger
) : ViewModel() {

    /**
     * Loading is only the initial value before the lookup emits; a null result becomes Empty and a
     * non-null one becomes Show.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Empty : ViewState()
        data class Show(val content: String) : ViewState()
    }

    // One reverse-geocoding lookup, shared and replayed to subscribers
    private val addressFlow: SharedFlow<String?> = flow { emit(getAddressFromReverseGeocoding()) }
        .flowOn(dispatcherProvider.coroutineContext)
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Map the shared address into the view state
    val viewStateFlow: StateFlow<ViewState> = ViewStateFlow(addressFlow)
        .flowOn(dispatcherProvider.coroutineContext)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ViewState.Loading)

    // Mutable backing state, exposed as a read-only StateFlow
    private val addressState = MutableStateFlow("")
    val address: StateFlow<String> = addressState.asStateFlow()

    /**
     * Holds the hotline number, not a country code; it stays empty until the init coroutine
     * assigns it, so a slide before then dials with the empty string.
     */
    private var countryCode: String = ""

    init {
        // Load the hotline number and build the button text from it
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            val country = countryProvider.countryData
            // Missing country data or a missing hotline both leave the number empty, and the
            // button text is still formatted with it.
            countryCode = country?.hotlineNumber ?: ""
            addressState.value = resourceProvider.getFormattedString(
                R.string.emergency_page_button_text,
                countryCode
            )
        }
    }

    fun slideEmergencyButton() {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            analyticsTracker.dialPhone(countryCode)
            // The dial above has already run, so a missing order or a blank uuid skips only the
            // event and the location upload.
            savedState.get<OrderInfo?>("SOS_ORDER_INFO")?.apply {
                if (uuid.isNotBlank()) {
                    eventBus.send(fillOrderEventData(EmergencyEvent.EmergencyCallSlidedEvent, this))
                    // A null location is passed through to updateLocation unchanged.
                    val latLng = fetchLastLocation()
                    // Fall back to the cached address when a fresh lookup returns nothing
                    val realTimeAddr = getAddressFromReverseGeocoding()
                        ?: addressFlow.replayCache.firstOrNull()
                    // If both the fresh lookup and the eager one failed, or the replay cache is
                    // still empty, currentAddress is null.
                    emergencyRepository.updateLocation(
                        locationEntity = latLng,
                        currentAddress = realTimeAddr,
                        uuid = uuid
                    )
                }
            }
        }
    }

    private fun fetchLastLocation(): LatLng? {
        return locationProvider.getLocation()
    }

    /**
     * Without a location the lookup still runs, with LatLng(0.0, 0.0), and a missing order gives
     * an empty bizLine.
     */
    private suspend fun getAddressFromReverseGeocoding(): String? {
        val recentLatLng = fetchLastLocation() ?: LatLng(0.0, 0.0)
        val bizLine = savedState.get<OrderInfo?>("SOS_ORDER_INFO")?.bizLine.orEmpty()

        val addr = geocoder.reverseGeocode(recentLatLng, bizLine)
        // Exhaustive over the two results: Success returns its address, and Failure returns null,
        // which becomes Empty in the view or triggers the cache fallback on a slide.
        when (addr) {
            is GeocodeResult.Success -> {
                // Success is also logged at error level under the same tag as failures.
                logger.error("SOS_LOG", "regeocode address result: ${addr.addr}")
                return addr.addr
            }
            is GeocodeResult.Failure -> {
                logger.error("SOS_LOG", "error code: ${addr.errCode}")
                return null
            }
        }
    }

    /**
     * Collects the source again for each collector, wrapping it so that "Main St" is emitted as
     * Show("Main St") and null as Empty.
     */
    private class ViewStateFlow(private val source: Flow<String?>) : Flow<ViewState> {
        override suspend fun collect(collector: FlowCollector<ViewState>) {
            source.collect(ViewStateMapper(collector))
        }
    }

    private class ViewStateMapper(private val downstream: FlowCollector<ViewState>) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            val state: ViewState = if (value != null) ViewState.Show(value) else ViewState.Empty
            downstream.emit(state)
        }
    }

    /**
     * Releases the geocoder before the base cleanup; viewModelScope is cancelled at this point,
     * which stops the shared flows.
     */
    override fun onCleared() {
        geocoder.destroy()
        super.onCleared()
    }

    companion object

    interface Factory : ViewModelFactory<SosFragmentViewModel>
}
