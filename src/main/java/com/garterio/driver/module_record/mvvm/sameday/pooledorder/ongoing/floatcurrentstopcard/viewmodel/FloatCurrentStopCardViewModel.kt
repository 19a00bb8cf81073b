/*
 * Drives a floating card for the current stop of a pooled same-day order. viewIsInitialized
 * collects stops from the stop holder on the IO context, records each stop's remarks in
 * selectedAddressId and publishes a StopCardState built from its proof status. The retry,
 * navigation and call handlers re-read the holder's current stop and act only while its remarks
 * still equal selectedAddressId. After that check they track the click and then emit a navigation
 * event, open a map app, or fetch by the stop's contact phone. Map choices and result toasts reach
 * the view through the two shared flows, so the view should collect them alongside cardState.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import app.driver.IconState as AppIconState
import app.driver.ColoredTextState as AppToastState
import app.driver.Triple3Holder as CoroutineDispatcherProvider
import app.driver.Outcome as IncomingOrderDetail
import app.driver.Cancellation as IncomingOrderFailure
import app.driver.DriverApi as IncomingOrderRepository
import app.driver.createDropOldestChannel as MutableChannelFlow
import app.driver.MapNavigator as NavigationAppProvider
import app.driver.OngoingFlowEvent as OrderNavigationEvent
import app.driver.OngoingFlowEventBus as OrderNavigationEventSender
import app.driver.OrderDetailTracker as OrderNavigationTracker
import app.driver.OrderInfoReader as OrderRepository
import app.driver.OrderStop
import app.driver.DriverDataSource as OrderStopStateHolder
import app.driver.MapRoutingData as RouteCoordinates
import app.driver.StatusMessage
import app.driver.StopCardData
import app.driver.ToastState as StopCardState
import app.driver.ResourceResolver as StringResourceProvider
import app.driver.TextState
import app.driver.formatAddress
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FloatCurrentStopCardViewModel @Inject constructor(
    private val stopStateHolder: OrderStopStateHolder,
    private val orderRepository: OrderRepository,
    private val incomingOrderRepository: IncomingOrderRepository,
    private val navigationAppProvider: NavigationAppProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val uiEventSender: OrderNavigationEventSender,
    private val navigationTracker: OrderNavigationTracker,
    private val resourceProvider: StringResourceProvider,
) : ViewModel() {

    /**
     * Starts as null, so the view has no card until the first non-null stop arrives; it is written
     * from the IO coroutine, which a StateFlow allows.
     */
    private val mutableCardState = MutableStateFlow<StopCardState?>(null)
    val cardState: StateFlow<StopCardState?> = mutableCardState

    /**
     * Receives the app list only when two or more map apps are available, so the view can offer a
     * choice; the picked key comes back through onAddressSelected.
     */
    private val mutableNavigationApps = MutableChannelFlow<List<NavigationAppProvider.MapOptionDisplayData>>()
    val navigationApps = mutableNavigationApps.asSharedFlow()

    /**
     * Only handleResult emits here, after a call attempt fails in one of two known ways.
     */
    private val mutableToastEvents = MutableChannelFlow<StatusMessage>()
    val toastEvents = mutableToastEvents.asSharedFlow()

    /**
     * Remarks of the stop the card was last built from; handlers compare it with the holder's
     * current stop, so clicks do nothing before the first stop arrives or after the current stop
     * has changed.
     */
    private var selectedAddressId: String? = null

    /**
     * Each call launches another collector in viewModelScope, so it belongs in one view setup
     * step; collection ends when the ViewModel is cleared.
     */
    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            stopStateHolder.observeOrders()
                .collect { pair ->
                    pair?.first?.apply {
                        // The id is stored before the card is published, so by the time the new
                        // card appears a click on it passes the id check.
                        selectedAddressId = remarks
                        mutableCardState.value = buildCardState(this)
                    }
                }
        }
    }

    /**
     * Maps the stop's proof status to a card. Pending states allow calling, success states set
     * canCall to false, failed states add a retry prompt, and navigation is enabled in every
     * branch.
     */
    private fun buildCardState(stop: OrderStop) = when (stop.action.proofStatus) {
        DropOffProofStatus.PENDING -> {
            StopCardState(
                StopCardData(
                    iconState = AppIconState.DrawableColorIcon(drawableId = R.drawable.maps_pin_fill_thick, colorResId = R.color.color_main),
                    title = AppToastState.Show(resourceProvider.getFormattedString(R.string.same_day_order_detail_drop_off), R.color.mine_shaft_600),
                    address = TextState.Show(formatAddress(stop.address)),
                    isLoading = false,
                    canCall = true,
                    canNavigate = true
                ),
                StopCardState.Effect.Dismiss
            )
        }
        // Signed and delivered drop-offs share one success card with calling turned off.
        DropOffProofStatus.POD_STATUS_SIGNED, DropOffProofStatus.POD_STATUS_DELIVERED -> {
            StopCardState(
                StopCardData(
                    iconState = AppIconState.DrawableColorIcon(drawableId = R.drawable.status_pod_success_fill_thick_color, colorResId = R.color.app_common_transparent),
                    title = AppToastState.Show(resourceProvider.getFormattedString(R.string.pod_label_photo_title), R.color.mountain_meadows_400),
                    address = TextState.Show(formatAddress(stop.address)),
                    isLoading = false,
                    canCall = false,
                    canNavigate = true
                ),
                StopCardState.Effect.Dismiss
            )
        }
        // The failed drop-off card carries a Show effect with the retry-drop-off text; the other
        // drop-off branches use Dismiss, which clears a retry prompt left by an earlier failure.
        DropOffProofStatus.POD_STATUS_FAILED -> {
            StopCardState(
                StopCardData(
                    iconState = AppIconState.DrawableColorIcon(drawableId = R.drawable.status_pod_failed_fill_thick_color, colorResId = R.color.app_common_transparent),
                    title = AppToastState.Show(resourceProvider.getFormattedString(R.string.same_day_order_detail_drop_off_failed), R.color.valencia_400),
                    address = TextState.Show(formatAddress(stop.address)),
                    isLoading = false,
                    canCall = true,
                    canNavigate = true
                ),
                StopCardState.Effect.Show(
                    AppToastState.Show(resourceProvider.getFormattedString(R.string.same_day_pooled_detail_retry_drop_off), R.color.color_main)
                )
            )
        }
        // Pending pick-up uses the pickup pin icon instead of the drop-off pin, otherwise matching
        // the pending drop-off card.
        PickUpProofStatus.PENDING -> {
            StopCardState(
                StopCardData(
                    iconState = AppIconState.DrawableColorIcon(R.drawable.maps_pickup_outline_thick, R.color.color_main),
                    title = AppToastState.Show(resourceProvider.getFormattedString(R.string.same_day_order_detail_pick_up), R.color.mine_shaft_600),
                    address = TextState.Show(formatAddress(stop.address)),
                    isLoading = false,
                    canCall = true,
                    canNavigate = true,
                ),
                StopCardState.Effect.Dismiss
            )
        }
        // Picked-up stops turn calling off, like the signed and delivered drop-off card.
        PickUpProofStatus.POP_STATUS_PICKED_UP -> {
            StopCardState(
                StopCardData(
                    iconState = AppIconState.DrawableColorIcon(drawableId = R.drawable.status_pod_success_fill_thick_color, colorResId = R.color.app_common_transparent),
                    title = AppToastState.Show(resourceProvider.getFormattedString(R.string.same_day_order_detail_picked_up), R.color.mountain_meadows_400),
                    address = TextState.Show(formatAddress(stop.address)),
                    isLoading = false,
                    canCall = false,
                    canNavigate = true,
                ),
                StopCardState.Effect.Dismiss
            )
        }
        // Failed pick-up mirrors the failed drop-off card, with the pick-up retry text in its Show
        // effect.
        PickUpProofStatus.POP_STATUS_FAILED -> {
            StopCardState(
                StopCardData(
                    iconState = AppIconState.DrawableColorIcon(R.drawable.status_pod_failed_fill_thick_color, R.color.app_common_transparent),
                    title = AppToastState.Show(resourceProvider.getFormattedString(R.string.same_day_order_detail_pick_up_failed), R.color.valencia_400),
                    address = TextState.Show(formatAddress(stop.address)),
                    isLoading = false,
                    canCall = true,
                    canNavigate = true,
                ),
                StopCardState.Effect.Show(
                    AppToastState.Show(resourceProvider.getFormattedString(R.string.same_day_pooled_detail_retry_pick_up), R.color.color_main)
                )
            )
        }
    }

    /**
     * Emits Fail for a failed drop-off or Confirm for a failed pick-up; any other status ends
     * without an event.
     */
    fun retryButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            val id = selectedAddressId
            val stop = stopStateHolder.currentOrder?.first
            // Guards against acting on a stop other than the one the card shows.
            if (id == null || stop == null || id != stop.remarks) return@launch
            when (stop) {
                is BundleOrder.DropOffStop -> {
                    // For drop-offs the click is tracked before the status check, so it is
                    // recorded even when no event follows.
                    navigationTracker.trackDetailClick()
                    if (stop.stopStatus2.status != DropOffProofStatus.POD_STATUS_FAILED) return@launch
                    uiEventSender.emitEvent(OrderNavigationEvent.Fail)
                }
                is BundleOrder.AbstractStop -> {
                    // For pick-ups the status is checked first, so tracking happens only when
                    // Confirm is emitted.
                    if (stop.proof.status != PickUpProofStatus.POP_STATUS_FAILED) return@launch
                    navigationTracker.trackDetailView()
                    uiEventSender.emitEvent(OrderNavigationEvent.Confirm)
                }
            }
        }
    }

    fun navigationButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            // With no order info the handler stops before tracking anything.
            val orderInfo = orderRepository.getOrderInfo() ?: return@launch
            val id = selectedAddressId
            val stop = stopStateHolder.currentOrder?.first
            if (id == null || stop == null || id != stop.remarks) return@launch
            when (stop) {
                is BundleOrder.DropOffStop -> navigationTracker.trackStopView()
                is BundleOrder.AbstractStop -> navigationTracker.trackStopClick()
            }
            // Looks up the stop's address in the order by matching remarks to addressId; with no
            // match nothing is opened.
            orderInfo.addrInfo.find { stop.remarks == it.addressId }?.let {
                val coordinate = RouteCoordinates(it.latLng.latitude, it.latLng.longitude)
                val apps = navigationAppProvider.getAvailableMaps(coordinate)
                // Zero apps opens the "browser" key, exactly one app opens its key without asking,
                // and two or more are emitted for the view to choose from.
                when {
                    // No map app available: open the route in the browser
                    apps.isEmpty() -> openNavigation("browser", coordinate)
                    apps.size == 1 -> openNavigation(apps.first().key, coordinate)
                    else -> mutableNavigationApps.emit(apps)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread without the selectedAddressId check. The coordinate comes from
     * the holder's current stop, and the addressId argument is passed to openNavigation as the map
     * key.
     */
    fun onAddressSelected(addressId: String) {
        val orderInfo = orderRepository.getOrderInfo()
        val stop = stopStateHolder.currentOrder?.first
        if (orderInfo != null && stop != null) {
            val hasAddressInOrder = orderInfo.addrInfo.find { stop.remarks == it.addressId }
            hasAddressInOrder?.let {
                val coordinate = RouteCoordinates(it.latLng.latitude, it.latLng.longitude)
                openNavigation(addressId, coordinate)
            }
        }
    }

    /**
     * Records the map key with the tracker before asking the provider to open the map at the
     * coordinate.
     */
    private fun openNavigation(selectedMap: String, coordinate: RouteCoordinates) {
        navigationTracker.openLink(selectedMap)
        navigationAppProvider.openMap(selectedMap, coordinate)
    }

    /**
     * Tracks the click by stop type, then fetches by the stop's contact phone number and reports
     * known failures as toasts.
     */
    fun callButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            val id = selectedAddressId
            val stop = stopStateHolder.currentOrder?.first
            if (id == null || stop == null || id != stop.remarks) return@launch
            when (stop) {
                is BundleOrder.DropOffStop -> navigationTracker.trackStopExpand()
                is BundleOrder.AbstractStop -> navigationTracker.trackStopDetail()
            }
            // The fetch runs inside the IO coroutine, so handleResult emits toasts from there as
            // well.
            handleResult(incomingOrderRepository.fetchOrder(stop.contactPhoneNo))
        }
    }

    /**
     * Suspends because emit can suspend. Requested becomes a no-SIM warning, Completed becomes a
     * contact-not-found error, and any other result emits nothing.
     */
    private suspend fun handleResult(incomingOrderDetail: IncomingOrderDetail) {
        when (incomingOrderDetail) {
            is IncomingOrderFailure.Requested -> {
                mutableToastEvents.emit(StatusMessage.Warning(resourceProvider.getFormattedString(R.string.app_common_no_sim)))
            }
            is IncomingOrderFailure.Completed -> {
                mutableToastEvents.emit(StatusMessage.Error(resourceProvider.getFormattedString(R.string.record_contact_number_not_found)))
            }
            else -> {}
        }
    }
}
