/*
 * Holds route-screen state for an order and sends map-restriction analytics events filled with
 * order data. It loads a web link's URL in the background. It turns each change of the restrict
 * region into a one-shot event carrying that URL, the region and the order id. Region events
 * depend on call order: a URL that lands after an update is absent from that update's event. After
 * clearRestrictRegion, the same region can fire again.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.Event
import app.driver.WebLinkLoader as LoadWebLinkUseCase
import app.driver.MapRestrictionEvent
import app.driver.MapRestrictionError
import app.driver.MapRestrictionTapped
import app.driver.OrderEventDataFiller
import app.driver.RouteRepository as RouteOrderRepository
import app.driver.EventTracker as TrackEventRepository
import app.driver.ViewModelFactory
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

class DriveRouteViewModel @Inject constructor(
    private val webLinkRepository: LoadWebLinkUseCase,
    private val orderRepository: RouteOrderRepository,
    private val eventTracker: TrackEventRepository,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Holds the URL posted by retrieveWebLink and stays null until that load returns a
     * WebLinkOutput.
     */
    private val orderIdData = MutableLiveData<String?>()
    /**
     * Last region accepted by updateRestrictRegion, compared by id to drop repeats.
     */
    private val restrictRegionBeanData =
        MutableLiveData<RestrictRegionDataResultItemBean?>()
    private val restrictRegionEventData =
        MutableLiveData<Event<Triple<String?, RestrictRegionDataResultItemBean?, Long>>>()

    val restrictRegionEvent: LiveData<Event<Triple<String?, RestrictRegionDataResultItemBean?, Long>>> =
        restrictRegionEventData

    fun retrieveWebLink() {
        viewModelScope.launch(dispatcherProvider.getIoContext()) {
            // Any result other than WebLinkOutput, null included, leaves the stored URL unchanged.
            webLinkRepository.loadWebLink().getDataOrNull().let { result ->
                when (result) {
                    is LoadWebLinkUseCase.WebLinkResult.WebLinkOutput -> {
                        // postValue is needed because this runs on the IO context. The value
                        // reaches the main thread later, so an update made before then still reads
                        // the old URL.
                        orderIdData.postValue(result.webLink.url)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    fun updateRestrictRegion(data: RestrictRegionDataResultItemBean?, orderId: Long) {
        val currentRestrictRegionBean = restrictRegionBeanData.value
        // Example: with a stored bean of id 5, data of id 5 emits nothing, while id 7 replaces it
        // and emits. With nothing stored, any call emits, even one with null data.
        if (currentRestrictRegionBean == null || currentRestrictRegionBean.id != data?.id) {
            // Both writes use setValue, so callers must be on the main thread.
            restrictRegionBeanData.value = data
            restrictRegionEventData.value = Event(Triple(orderIdData.value, data, orderId))
        }
    }

    fun clearRestrictRegion() {
        // Only the cached bean is reset and the last event stays. The next update emits even for
        // the same id.
        restrictRegionBeanData.value = null
    }

    fun trackOrderStatusEvent(orderInfo: OrderInfo, color: String, gradient: String) {
        // The order status value becomes the trigger and gradient becomes the tapped element,
        // under the order_details screen name.
        eventTracker.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                MapRestrictionEvent.MapRestrictionTapped(
                    screenName = "order_details",
                    trigger = orderInfo.status.value,
                    color = color,
                    tappedElement = gradient
                ), orderInfo
            )
        )
    }

    fun trackRestrictRegionEvent(orderInfo: OrderInfo, errorMsg: String) {
        eventTracker.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                MapRestrictionEvent.MapRestrictionError(
                    screenName = "order_details",
                    restrictedItem = "restrict_region_data",
                    errorMessage = errorMsg
                ), orderInfo
            )
        )
    }

    class DriveRouteViewModelFactory @Inject constructor(
        private val webLinkRepository: LoadWebLinkUseCase,
        private val orderRepository: RouteOrderRepository,
        private val eventTracker: TrackEventRepository,
        private val dispatcherProvider: CoroutineContextProvider
    ) :
        ViewModelFactory<DriveRouteViewModel> {

        /**
         * Each call builds a fresh view model from the injected dependencies.
         */
        fun newViewModel(handle: SavedStateHandle): DriveRouteViewModel {
            return DriveRouteViewModel(
                webLinkRepository,
                orderRepository,
                eventTracker,
                dispatcherProvider
            )
        }

        override fun create(handle: SavedStateHandle): ViewModel {
            return newViewModel(handle)
        }
    }
}
