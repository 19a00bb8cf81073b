/*
 * Turns the order-detail state stream into screen state for one stop of a same-day bundle order.
 * viewIsInitialized collects states from the DriverDataSource. For each state, processOrders finds
 * the requested stop and the stops related to it, caches them, and publishes an address list, a
 * header and a detail card through state flows. Click handlers read that cache, or the
 * repository's current state, to emit one-off events such as a stop-change flag, the bundle uuid
 * for contact, photo previews and parcel lists. Most handlers also send analytics events through
 * EventSink. Tooltip flags in SwitchStore are read while building address items and cleared when a
 * tooltip-bearing item is clicked.
 */
package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.OrderDetailEvent as AnalyticsEvent
import app.driver.BundleOrderRemoteSource
import app.driver.BundleStopResolver
import app.driver.CommonConfigStore
import app.driver.ColoredTextState
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.HelpDetail
import app.driver.HelpMenuState
import app.driver.OrderDetail
import app.driver.OrderEventDataFiller
import app.driver.OrderInfoStore
import app.driver.OrderStatus
import app.driver.OrderStop
import app.driver.ProofStatusKeyMapper as ProofStatusMapper
import app.driver.ResourceResolver
import app.driver.StringStore
import app.driver.SwitchStore
import app.driver.ZonedDateFormatter
import app.driver.formatAddress
import app.driver.isBlankOrNull
import app.driver.orAboutBlank
import app.driver.secondsToMillis
import app.driver.createDropOldestChannel as singleEventFlow
import app.driver.toZonedDateTime
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.photo.PreviewPhoto
import com.garterio.driver.module_record.data.HelpMenuItem
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.ui.Image
import com.garterio.driver.module_record.mvvm.sameday.ui.ParcelData
import com.garterio.lib_common.utils.ResUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Most collaborators arrive through the constructor, but commonConfigProvider is field-injected,
 * so it is only usable after injection completes; buildHeader reads it on every valid state.
 */
class BundleOrderViewModel @Inject constructor(
    private val stopRepository: BundleOrderRemoteSource,
    private val bundleRepository: DriverDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val toolTipRepository: SwitchStore,
    private val eventBus: EventSink,
    private val resourceProvider: ResourceResolver,
    private val accountProvider: StringStore,
    private val orderInfoHolder: OrderInfoStore,
    private val dateFormatter: ZonedDateFormatter,
    private val bundleGrouper: BundleStopResolver,
) : ViewModel() {
    /**
     * Stays null until the first state that has a uuid, a status, stops and the requested stop;
     * addressListItemActionButtonIsClicked does nothing while it is null.
     */
    private val _addressList = MutableStateFlow<List<AddressItem>?>(null)
    val addressList: StateFlow<List<AddressItem>?> = _addressList.asStateFlow()
    /**
     * Carries the result of isStopChanged after an address item's action button is clicked: true
     * only when a current stop existed and differs from the clicked one.
     */
    private val _currentStopFlag: MutableSharedFlow<Boolean> = singleEventFlow()
    val currentStopFlag: SharedFlow<Boolean> = _currentStopFlag.asSharedFlow()
    /**
     * Rebuilt by buildHeader on each valid state; null until then.
     */
    private val _header = MutableStateFlow<HelpMenuState?>(null)
    val header: StateFlow<HelpMenuState?> = _header.asStateFlow()
    /**
     * Rebuilt by buildDetail, but only when the state holds a bundle order for the selected stop's
     * contactName key; otherwise the previous value is kept.
     */
    private val _detail = MutableStateFlow<HelpDetail?>(null)
    val detail: StateFlow<HelpDetail?> = _detail.asStateFlow()
    /**
     * Emits the cached bundleOrderUuid, not a phone number, when the contact card is tapped.
     */
    private val _contactNumber: MutableSharedFlow<String> = singleEventFlow()
    val contactNumber: SharedFlow<String> = _contactNumber.asSharedFlow()
    /**
     * One-off navigation events for the item card: a photo preview for a single label group, or a
     * parcel list when there are several groups.
     */
    private val _uiEvents: MutableSharedFlow<ViewEvent> = singleEventFlow()
    val uiEvents: SharedFlow<ViewEvent> = _uiEvents.asSharedFlow()

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    /**
     * Written by processOrders on each valid state. contactCardButtonIsClicked,
     * onActionButtonClicked and findSelectedOrder read it, so they throw
     * UninitializedPropertyAccessException if called before the first valid state has been
     * processed.
     */
    private lateinit var cacheBundleData: CacheBundleData

    /**
     * Each call launches a further collector in viewModelScope. collectLatest cancels a
     * processOrders run that is still suspended (inside tooltip lookups) when a newer state
     * arrives, so only the latest state finishes publishing.
     */
    fun viewIsInitialized(stopIdOfBundle: String) {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            bundleRepository.observeStates().collectLatest { state ->
                processOrders(stopIdOfBundle, state)
            }
        }
    }

    /**
     * Order matters: the cache is written first so that handlers see the same stops the new
     * address list was built from. The list, the header and then the detail follow.
     */
    private suspend fun processOrders(
        stopIdOfBundle: String,
        state: OrderDetail?,
    ) {
        val uuid = state?.uuid
        val status = state?.status
        val stops = state?.stops
        // Any missing uuid, status or stop list drops the whole state, so previously published
        // flows stay unchanged.
        if (state == null || uuid.isNullOrEmpty() || status == null || stops == null) {
            return
        }
        // If the requested stop id is absent from this state, nothing is cached or published.
        val stopOfBundle = stops.firstOrNull { it.stopId == stopIdOfBundle } ?: return
        val selectedStops = findRelatedOrders(stopOfBundle, stops)
        cacheBundleData = CacheBundleData(stopIdOfBundle, stopOfBundle.parentBundleOrderUuid, selectedStops)

        _addressList.value = convertToAddressListScreenData(status, selectedStops)
        _header.value = buildHeader(status, stopOfBundle, selectedStops)
        // The return inside the argument exits processOrders before _detail is assigned. The
        // address list and header set above still stand.
        _detail.value = buildDetail(status, state.bundleOrders[stopOfBundle.contactName] ?: return, stopOfBundle, selectedStops)
    }

    /**
     * position indexes the currently published address list, so it must be within 0 until its
     * size, or the lookup throws. The current stop id is read before fetchBundleOrder runs, so the
     * emitted flag compares the stop as it was before the click.
     */
    fun addressListItemActionButtonIsClicked(position: Int) {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            _addressList.value?.let { addressList ->
                val currentStopId = bundleRepository.currentOrder?.first?.stopId
                val clickedAddressItem = addressList[position]
                // Called for every click, whatever the item's tooltip state.
                stopRepository.fetchBundleOrder(clickedAddressItem.stopId)
                val toolTipState = clickedAddressItem.toolTip
                // Clearing the secondary or tertiary flag makes shouldShowToolTip return NoToolTip
                // for that button kind on the next rebuild, so a tooltip is dismissed by clicking
                // its button.
                if (toolTipState != AddressItem.Tooltip.NoToolTip) {
                    when (toolTipState) {
                        is AddressItem.Tooltip.ShowToolTip.GoToolTip -> toolTipRepository.setSecondaryFlag(false)
                        is AddressItem.Tooltip.ShowToolTip.RetryToolTip -> toolTipRepository.setTertiaryFlag(false)
                        else -> Unit
                    }
                }
                // Example: current "A", clicked "B" gives true; current "A", clicked "A" gives
                // false; no current order gives false.
                _currentStopFlag.emit(isStopChanged(currentStopId, clickedAddressItem.stopId))
            }
        }
    }

    /**
     * The analytics event is sent only when order info is present. The uuid emission runs
     * regardless, but it needs cacheBundleData to have been set.
     */
    fun contactCardButtonIsClicked() {
        orderInfoHolder.orderInfo?.let { info ->
            eventBus.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    AnalyticsEvent.OrderContactTapped(STR_ORDER_DETAIL_PAGE_POSITION),
                    info
                )
            )
        }
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            _contactNumber.emit(cacheBundleData.bundleOrderUuid)
        }
    }

    /**
     * Sends only the LongRemarksTapped analytics event, and only when order info is present.
     */
    fun onOrderInfoClicked() {
        orderInfoHolder.orderInfo?.let { info ->
            eventBus.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    AnalyticsEvent.LongRemarksTapped,
                    info
                )
            )
        }
    }

    private fun isStopChanged(
        currentStopId: String?,
        clickedStopId: String,
    ): Boolean {
        // A null current stop counts as unchanged, so the first selection never reports a switch.
        return currentStopId != null && currentStopId != clickedStopId
    }

    /**
     * The when is exhaustive over the three stop kinds. A drop-off stop pulls in its order's stops
     * plus any group stop that contains them, an individual stop pulls in only direct stops of its
     * order, and a group stop stands alone.
     */
    private fun findRelatedOrders(stopOfBundle: OrderStop, stops: List<OrderStop>): List<OrderStop> {
        return when (stopOfBundle) {
            is BundleOrder.DropOffStop -> filterOrdersByStopId(stopOfBundle.orderUuid, stops)
            is BundleOrder.AbstractStop.IndividualStop -> filterDirectOrdersByStopId(stopOfBundle.orderUuid, stops)
            is BundleOrder.AbstractStop.GroupStop -> listOf(stopOfBundle)
        }
    }

    // Keeps stops of the order, including group stops that contain one of its stops
    private fun filterOrdersByStopId(
        stopIdOfBundle: String,
        stops: List<OrderStop>,
    ): List<OrderStop> {
        // The uuid argument is matched against each stop's orderUuid; a group stop also matches
        // when any of its grouped stops has it as parentBundleOrderUuid. Input order is kept.
        return stops.filter { stopOfBundle ->
            when (stopOfBundle) {
                is BundleOrder.DropOffStop -> stopOfBundle.orderUuid == stopIdOfBundle
                is BundleOrder.AbstractStop.GroupStop -> stopOfBundle.orderUuid == stopIdOfBundle ||
                    stopOfBundle.groupedStopList.any { it.parentBundleOrderUuid == stopIdOfBundle }

                is BundleOrder.AbstractStop.IndividualStop -> stopOfBundle.orderUuid == stopIdOfBundle
            }
        }
    }

    // Keeps stops of the order, leaving out group stops
    private fun filterDirectOrdersByStopId(
        stopIdOfBundle: String,
        stops: List<OrderStop>,
    ): List<OrderStop> {
        val directStops = mutableListOf<OrderStop>()
        // Maps each stop to a keep/skip Boolean, then copies kept stops by index. The result
        // equals a filter that drops every group stop and keeps drop-off and individual stops
        // whose orderUuid matches, in the original order.
        stops.map { stopOfBundle ->
            when (stopOfBundle) {
                is BundleOrder.DropOffStop -> stopOfBundle.orderUuid == stopIdOfBundle
                is BundleOrder.AbstractStop.GroupStop -> false
                is BundleOrder.AbstractStop.IndividualStop -> stopOfBundle.orderUuid == stopIdOfBundle
            }
        }.forEachIndexed { index, contain ->
            if (contain) {
                directStops.add(stops[index])
            }
        }
        return directStops
    }

    /**
     * Both checks must pass: chat must be enabled in config, and accountProvider must hold a
     * non-empty value.
     */
    private fun isShowToolTipEnabled(): Boolean {
        return commonConfigProvider.isChatEnabled() &&
                !accountProvider.value.isNullOrEmpty()
    }

    private fun buildHeader(
        status: OrderStatus,
        stopOfBundle: OrderStop,
        stops: List<OrderStop>,
    ): HelpMenuState {
        // The title depends on the order status. Created has no title, and Accepted uses the
        // order-complete string. In transit and completed orders take their title from the proof
        // statuses of the pick-up and drop-off sides.
        val title = when (status) {
            OrderStatus.Created -> ""
            OrderStatus.Accepted -> resourceProvider.getFormattedString(R.string.record_order_complete)
            OrderStatus.InTransit,
            OrderStatus.Completed -> {
                // Whichever side the selected stop is, its own proof status is read directly. The
                // other side comes from the first stop of the opposite kind in the related stops,
                // or null if there is none.
                val pickUpProofStatus: PickUpProofStatus?
                val dropOffProofStatus: DropOffProofStatus?
                when (stopOfBundle) {
                    is BundleOrder.DropOffStop -> {
                        pickUpProofStatus = (stops.firstOrNull { stop ->
                            stop is BundleOrder.AbstractStop
                        } as? BundleOrder.AbstractStop)?.proof?.proofStatus
                        dropOffProofStatus = stopOfBundle.proof.proofStatus
                    }

                    is BundleOrder.AbstractStop -> {
                        dropOffProofStatus = (stops.firstOrNull { stop ->
                            stop is BundleOrder.DropOffStop
                        } as? BundleOrder.DropOffStop)?.proof?.proofStatus
                        pickUpProofStatus = stopOfBundle.proof.proofStatus
                    }
                }
                when {
                    // The checks run in order, so pick-up problems win. Example: pick-up PICKED_UP
                    // with drop-off PENDING skips the first two checks and gives the
                    // ready-to-drop-off title. Pick-up PICKED_UP with drop-off DELIVERED reaches
                    // the complete title. Any other mix, such as a missing side, gives an empty
                    // title.
                    pickUpProofStatus == PickUpProofStatus.PENDING ->
                        resourceProvider.getFormattedString(R.string.same_day_bundle_detail_ready_to_pickup_title)

                    pickUpProofStatus == PickUpProofStatus.POP_STATUS_FAILED ->
                        resourceProvider.getFormattedString(R.string.same_day_bundle_detail_pick_up_failed_title)

                    dropOffProofStatus == DropOffProofStatus.PENDING ->
                        resourceProvider.getFormattedString(R.string.same_day_bundle_detail_ready_to_dropoff_title)

                    dropOffProofStatus == DropOffProofStatus.POD_STATUS_FAILED ->
                        resourceProvider.getFormattedString(R.string.same_day_bundle_detail_drop_off_failed_title)

                    (dropOffProofStatus == DropOffProofStatus.POD_STATUS_SIGNED ||
                            dropOffProofStatus == DropOffProofStatus.POD_STATUS_DELIVERED) &&
                            pickUpProofStatus == PickUpProofStatus.POP_STATUS_PICKED_UP ->
                        resourceProvider.getFormattedString(R.string.record_order_complete)

                    else -> ""
                }
            }
        }
        val backButtonStyle = HelpMenuState.ImageButton(
            drawableId = R.drawable.arrows_directionleft_outline_thick,
            colorResId = R.color.nobel_700
        )
        val menuButtonStyle = HelpMenuState.TextButton(
            stringId = R.string.record_menu_help,
            colorResId = R.color.color_main
        )
        // LIVE_CHAT is the only menu entry. The header's visibility follows isShowToolTipEnabled,
        // not the order status.
        val menuItems = listOf(HelpMenuItem.LIVE_CHAT)
        val isToolTipEnabled = isShowToolTipEnabled()

        val header = HelpMenuState(
            title = title,
            imageButton = backButtonStyle,
            expandable = true,
            textButton = menuButtonStyle,
            menuItems = menuItems,
            visible = isToolTipEnabled
        )
        return header
    }

    private fun buildDetail(
        status: OrderStatus,
        orderStops: BundleOrder,
        stopOfBundle: OrderStop,
        stops: List<OrderStop>,
    ): HelpDetail {
        // Remarks are trimmed before the emptiness check further down, so whitespace-only remarks
        // produce RemarkNone.
        val remarkText = orderStops.bundleOrderExtraInformation.remarks?.trim()
        val title: String
        val pickUpProofStatus: PickUpProofStatus?
        val dropOffProofStatus: DropOffProofStatus?
        when (stopOfBundle) {
            is BundleOrder.AbstractStop -> {
                dropOffProofStatus = (stops.firstOrNull {
                    it is BundleOrder.DropOffStop
                } as? BundleOrder.DropOffStop)?.proof?.proofStatus
                pickUpProofStatus = stopOfBundle.proof.proofStatus
            }

            is BundleOrder.DropOffStop -> {
                pickUpProofStatus = (stops.firstOrNull {
                    it is BundleOrder.AbstractStop
                } as? BundleOrder.AbstractStop)?.proof?.proofStatus
                dropOffProofStatus = stopOfBundle.proof.proofStatus
            }
        }

        // Accepted orders show the order-complete time from orderInfoHolder as a date, or nothing.
        // Other statuses pick a deadline or completion time from the proof statuses below.
        title = when (status) {
            OrderStatus.Accepted -> {
                val time =
                    orderInfoHolder.orderInfo?.orderCompleteTime?.secondsToMillis()?.toZonedDateTime()
                time?.let { dateFormatter.formatDate(it) } ?: ""
            }

            else -> {
                when {
                    // A pending or failed pick-up shows the preferred pick-up end time in a "pick
                    // up by" string. This check comes before the drop-off one, so with both
                    // pending the pick-up deadline is shown.
                    pickUpProofStatus == PickUpProofStatus.PENDING || pickUpProofStatus == PickUpProofStatus.POP_STATUS_FAILED -> {
                        val time =
                            orderStops.preferredPickUpEndAt?.secondsToMillis()?.toZonedDateTime()
                        time?.let { dateFormatter.formatTime(it) }
                            ?.let { resourceProvider.getFormattedString(R.string.same_day_pooled_detail_pick_up_by_with_placeholder, it) }
                            ?: ""
                    }

                    // Reached only when the pick-up is neither pending nor failed. A pending or
                    // failed drop-off shows the preferred drop-off end time.
                    dropOffProofStatus == DropOffProofStatus.PENDING || dropOffProofStatus == DropOffProofStatus.POD_STATUS_FAILED -> {
                        val time =
                            orderStops.preferredDropOffEndAt?.secondsToMillis()?.toZonedDateTime()
                        time?.let { dateFormatter.formatTime(it) }
                            ?.let { resourceProvider.getFormattedString(R.string.same_day_pooled_detail_drop_off_by_with_placeholder, it) }
                            ?: ""
                    }

                    (dropOffProofStatus == DropOffProofStatus.POD_STATUS_SIGNED ||
                            dropOffProofStatus == DropOffProofStatus.POD_STATUS_DELIVERED) &&
                            pickUpProofStatus == PickUpProofStatus.POP_STATUS_PICKED_UP -> {
                        // Completed on both sides shows completedAt as a date. A null timestamp at
                        // any of these steps yields an empty title instead of a failure.
                        val time =
                            orderStops.completedAt?.secondsToMillis()?.toZonedDateTime()
                        time?.let { dateFormatter.formatDate(it) } ?: ""
                    }

                    else -> ""
                }
            }
        }

        // The contact action is hidden for Accepted orders and shown with a label from
        // buildContactLabel for every other status.
        val delivery = when (status) {
            OrderStatus.Accepted -> HelpDetail.ContactAction.ContactHidden
            else -> {
                val label = buildContactLabel(orderStops)
                HelpDetail.ContactAction.Show(label)
            }
        }
        val parcelId = orderStops.bundleOrderDisplayId.orAboutBlank()
        val remark = if (!remarkText.isNullOrEmpty()) {
            val ribbon = resourceProvider.getFormattedString(R.string.same_day_order_detail_remarks)
            HelpDetail.ItemRemark.Show(remarkText, ribbon)
        } else {
            HelpDetail.ItemRemark.RemarkNone
        }
        val deliveryItem = buildParcelSummary(stopOfBundle)
        // The card is clickable when any related stop's proofState status equals
        // DropOffProofStatus.PENDING and the order is not Accepted.
        val shouldHandlePod =
            stops.any { it.proofState.proofStatus == DropOffProofStatus.PENDING && status != OrderStatus.Accepted }

        val detail = HelpDetail(
            contactAction = delivery,
            title = title,
            description = parcelId,
            remark = remark,
            deliveryItem = deliveryItem,
            clickable = shouldHandlePod
        )
        return detail
    }

    /**
     * Builds one AddressItem per stop, in the order of the related stops, so list positions line
     * up with cacheBundleData.bundleOrderList. The function is suspend only because
     * shouldShowToolTip reads the flags.
     */
    private suspend fun convertToAddressListScreenData(
        orderStatus: OrderStatus,
        stops: List<OrderStop>,
    ): List<AddressItem> {
        val actions = mutableListOf<AddressItem>()
        // Flips to true once any picked-up pick-up stop has been seen and never resets. Example:
        // [pick-up PICKED_UP, drop-off PENDING] gives the drop-off a Go button, while [drop-off
        // PENDING, pick-up PICKED_UP] leaves the drop-off with no action.
        var isPreviousStopCompleted = false
        stops.forEachIndexed { index, stopOfBundle ->
            val stopInfo =
                if (!stopOfBundle.id.isNullOrEmpty()) {
                    // Example: id "A1" with phone "555" gives "A1・555". An id without a phone
                    // gives "A1", and an empty id gives "" even when a phone exists.
                    if (!stopOfBundle.phone.isNullOrEmpty()) {
                        "${stopOfBundle.id}" + "・" + "${stopOfBundle.phone}"
                    } else {
                        "${stopOfBundle.id}"
                    }
                } else {
                    ""
                }
            val contactNameColorId: Int = R.color.mine_shaft_900
            val icon: AddressItem.Icon
            val banner: AddressItem.Banner
            val stopAction: AddressItem.Action
            when (stopOfBundle) {
                is BundleOrder.AbstractStop -> {
                    // A pending pick-up gets a Go button and no banner. A picked-up stop gets a
                    // success banner with its submission date and no action. A failed stop gets a
                    // warning banner and a Retry button.
                    when (stopOfBundle.proof.proofStatus) {
                        PickUpProofStatus.PENDING -> {
                            icon = AddressItem.Icon.ColorNeeded(R.drawable.maps_pickup_outline_thick, R.color.color_main)
                            banner = AddressItem.Banner.Hide
                            val ribbon = resourceProvider.getFormattedString(R.string.same_day_bundle_detail_go)
                            stopAction = AddressItem.Action.Button.Go(ribbon)
                        }

                        PickUpProofStatus.POP_STATUS_PICKED_UP -> {
                            val time =
                                stopOfBundle.proof.submittedAt?.secondsToMillis()?.toZonedDateTime()
                            isPreviousStopCompleted = true
                            icon = AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_success_fill_thick_color)
                            val bgColor = R.color.mountain_meadows_050
                            val ribbon = resourceProvider.getFormattedString(R.string.same_day_order_detail_picked_up)
                            val text = time?.let { dateFormatter.formatDate(it) } ?: ""
                            val bannerIcon = AddressItem.BannerIcon(R.drawable.status_tick_outline_thick, R.color.mountain_meadows_300)
                            banner = AddressItem.Banner.ShowColoredBanner(bannerIcon, bgColor, ribbon, text)
                            stopAction = AddressItem.Action.None
                        }

                        PickUpProofStatus.POP_STATUS_FAILED -> {
                            val time = stopOfBundle.proof.submittedAt?.secondsToMillis()?.toZonedDateTime()
                            icon = AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_failed_fill_thick_color)
                            val bgColor = R.color.valencia_050
                            val ribbon = resourceProvider.getFormattedString(R.string.same_day_order_detail_pick_up_failed)
                            val text = time?.let { dateFormatter.formatDate(it) } ?: ""
                            val bannerIcon = AddressItem.BannerIcon(R.drawable.alerts_warning_fill_thick, R.color.valencia_400)
                            banner = AddressItem.Banner.ShowColoredBanner(bannerIcon, bgColor, ribbon, text)
                            val retryLabel = resourceProvider.getFormattedString(R.string.same_day_bundle_detail_retry)
                            stopAction = AddressItem.Action.Button.Retry(retryLabel)
                        }
                    }
                }

                is BundleOrder.DropOffStop -> {
                    when (stopOfBundle.proof.proofStatus) {
                        // A pending drop-off gets Go only after an earlier picked-up pick-up stop
                        // in this list. Otherwise it has no action.
                        DropOffProofStatus.PENDING -> {
                            icon = AddressItem.Icon.ColorNeeded(R.drawable.maps_pin_fill_thick, R.color.color_main)
                            banner = AddressItem.Banner.Hide
                            stopAction =
                                if (isPreviousStopCompleted) {
                                    AddressItem.Action.Button.Go(resourceProvider.getFormattedString(R.string.same_day_bundle_detail_go))
                                } else {
                                    AddressItem.Action.None
                                }
                        }

                        // Signed and delivered drop-offs both show a success banner dated by proof
                        // submission. Signed shows the signer's name, with an empty string used
                        // when signedBy is null.
                        DropOffProofStatus.POD_STATUS_SIGNED -> {
                            val time = stopOfBundle.proof.submittedAt?.secondsToMillis()?.toZonedDateTime()
                            icon = AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_success_fill_thick_color)
                            val bannerIcon = AddressItem.BannerIcon(R.drawable.content_signature_outline_thick, R.color.mountain_meadows_300)
                            val label = resourceProvider.getFormattedString(R.string.pod_label_signature_title, stopOfBundle.proof.signedBy ?: "")
                            val text = time?.let { dateFormatter.formatDate(it) } ?: ""
                            banner = AddressItem.Banner.ShowColoredBanner(bannerIcon, R.color.mountain_meadows_050, label, text)
                            stopAction = AddressItem.Action.None
                        }

                        DropOffProofStatus.POD_STATUS_DELIVERED -> {
                            val time = stopOfBundle.proof.submittedAt?.secondsToMillis()?.toZonedDateTime()
                            icon = AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_success_fill_thick_color)
                            val bannerIcon = AddressItem.BannerIcon(R.drawable.media_gallerya_outline_thick, R.color.mountain_meadows_300)
                            val text = resourceProvider.getFormattedString(R.string.pod_label_photo_title)
                            val timeText = time?.let { dateFormatter.formatDate(it) } ?: ""
                            banner = AddressItem.Banner.ShowColoredBanner(bannerIcon, R.color.mountain_meadows_050, text, timeText)
                            stopAction = AddressItem.Action.None
                        }

                        DropOffProofStatus.POD_STATUS_FAILED -> {
                            // A failed drop-off dates its banner from arrivedAt rather than the
                            // proof submission time, and it offers Retry.
                            val time = stopOfBundle.arrivedAt?.secondsToMillis()?.toZonedDateTime()
                            icon = AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_failed_fill_thick_color)
                            val bannerIcon = AddressItem.BannerIcon(R.drawable.alerts_warning_fill_thick, R.color.valencia_400)
                            val text = resourceProvider.getFormattedString(R.string.same_day_order_detail_drop_off_failed)
                            val timeText = time?.let { dateFormatter.formatDate(it) } ?: ""
                            banner = AddressItem.Banner.ShowColoredBanner(bannerIcon, R.color.valencia_050, text, timeText)
                            stopAction = AddressItem.Action.Button.Retry(resourceProvider.getFormattedString(R.string.same_day_bundle_detail_retry))
                        }
                    }
                }
            }
            val stopId: String = stopOfBundle.stopId
            val contactName: String = stopOfBundle.address.addressName
            // For Accepted orders the address, stop info and action are all hidden, whatever the
            // proof status chose.
            val address: AddressItem.Text = if (orderStatus == OrderStatus.Accepted) {
                AddressItem.Text.Hide
            } else {
                AddressItem.Text.Show(
                    formatAddress(stopOfBundle.address)
                )
            }
            val info: AddressItem.Text = if (orderStatus == OrderStatus.Accepted) {
                AddressItem.Text.Hide
            } else {
                if (stopInfo.isBlankOrNull()) {
                    AddressItem.Text.Hide
                } else {
                    AddressItem.Text.Show(stopInfo)
                }
            }
            val badge = AddressItem.Badge.Hide
            val label = AddressItem.Label.Hide
            // The last item is always disabled, so a single-stop list has no enabled item.
            val enabled = index != stops.size - 1
            val action = if (orderStatus == OrderStatus.Accepted) AddressItem.Action.None else stopAction
            // The tooltip is derived from stopAction, the action chosen from the proof status.
            val tooltip = shouldShowToolTip(
                stopOfBundle,
                stopAction
            )
            actions.add(
                AddressItem(
                    stopId,
                    contactName,
                    contactNameColorId,
                    address,
                    info,
                    icon,
                    label,
                    badge,
                    banner,
                    action,
                    enabled,
                    tooltip,
                    false,
                    AddressItem.Text.Hide
                )
            )
        }
        return actions
    }

    /**
     * Prefers the contact name. Failing that, it uses the last four digits of the phone:
     * "12345678" becomes "5678", a phone shorter than four characters gives "", and no phone at
     * all gives the "****" placeholder. The result is prefixed with the contact text and a space.
     */
    private fun buildContactLabel(orderStops: BundleOrder): String {
        val contactName = if (!orderStops.contactName.isNullOrEmpty()) {
            orderStops.contactName
        } else {
            if (!orderStops.contactPhoneNo.isNullOrEmpty()) {
                val endDigits =
                    orderStops.contactPhoneNo
                if (endDigits.length >= 4) {
                    val digits = endDigits.substring(endDigits.length - 4)
                    ResUtil.getStringFormat(R.string.record_tail_number_value, digits)
                } else {
                    ""
                }
            } else {
                resourceProvider.getFormattedString(R.string.record_tail_number_value, "****")
            }
        }
        val label =
            "${resourceProvider.getFormattedString(R.string.record_text_order_contact)} $contactName"
        return label
    }

    /**
     * Summarises the selected stop's items. The count badge is "×" plus the item count, for
     * example "×3". The first entry from collectItemNames becomes a thumbnail, with a placeholder
     * icon when there is none.
     */
    private fun buildParcelSummary(stopOfBundle: OrderStop): HelpDetail.DeliveryItemData {
        val grouped: List<BundleOrder.BundleOrderExtraInformation.ItemInfo> =
            bundleGrouper.getStopOrders(stopOfBundle)
        val labels: Map<String, List<BundleOrder.BundleOrderExtraInformation.ItemInfo>> =
            bundleGrouper.groupByLabel(grouped)
        val firstImage: String? =
            bundleGrouper.collectItemNames(grouped).firstOrNull()
        val orderCount = "×" + grouped.size
        val itemImage = if (firstImage == null) {
            HelpDetail.DeliveryItemData.ItemImage.Placeholder(
                R.drawable.content_boxes_outline_thick,
                ColoredTextState.Show(orderCount, R.color.mine_shaft_900)
            )
        } else {
            HelpDetail.DeliveryItemData.ItemImage.Thumbnail(
                firstImage,
                ColoredTextState.Show(orderCount, R.color.white)
            )
        }
        // With exactly one label group, that label is shown. With zero or several groups, the
        // various-sizes text is shown, and the arrow appears only when there are more than one.
        val label: String = if (labels.size == 1) {
            labels.keys.first()
        } else {
            resourceProvider.getFormattedString(R.string.same_day_item_various_size_item_text)
        }
        val enabled = labels.size > 1
        val packageLabel = resourceProvider.getFormattedString(R.string.same_day_item_per_packagee)
        val deliveryItemData =
            HelpDetail.DeliveryItemData(image = itemImage, description = label, labelText = packageLabel, showArrow = enabled)
        return deliveryItemData
    }

    /**
     * Looks in the repository's current state, not the cached stop list, matching the cached stop
     * id. It returns null when that stop is gone.
     */
    private fun findSelectedOrder(): OrderStop? = bundleRepository.currentState?.stops?.find {
        it.stopId == cacheBundleData.stopIdOfBundle
    }

    /**
     * Creates one PreviewPhoto per entry returned by collectItemNames. The second argument and the
     * per-package label are the same for every photo.
     */
    private fun buildPreviewPhotos(stopId: String, items: List<BundleOrder.BundleOrderExtraInformation.ItemInfo>): List<PreviewPhoto> =
        items
            .let(bundleGrouper::collectItemNames)
            .map { thumbnail ->
                PreviewPhoto(
                    thumbnail,
                    stopId,
                    resourceProvider.getFormattedString(R.string.same_day_item_per_packagee)
                )
            }

    /**
     * Builds one ParcelData per label group, in map iteration order. Each gets an "×n" badge for
     * the group's item count and the group's first name as a thumbnail, or a placeholder when the
     * group has none.
     */
    private fun buildParcelList(groups: Map<String, List<BundleOrder.BundleOrderExtraInformation.ItemInfo>>): List<ParcelData> =
        groups.map { (label, items) ->
            val images = items.let(bundleGrouper::collectItemNames)
            val badge = "×" + items.size
            val image: Image = when {
                images.isEmpty() -> Image.Placeholder(badge)
                else -> images.first().let { Image.Thumbnail(badge, it) }
            }
            ParcelData(image, label)
        }

    /**
     * Only Go and Retry buttons can carry a tooltip. A flag result that is a failure or null
     * counts as disabled, since only an explicit true enables it.
     */
    private suspend fun shouldShowToolTip(
        stopOfBundle: OrderStop,
        stopAction: AddressItem.Action,
    ): AddressItem.Tooltip {
        if (stopAction !is AddressItem.Action.Button) {
            return AddressItem.Tooltip.NoToolTip
        }
        // Go reads the secondary flag and Retry reads the tertiary flag, the same flags
        // addressListItemActionButtonIsClicked clears.
        val toolTipEnabled = when (stopAction) {
            is AddressItem.Action.Button.Go -> toolTipRepository.isSecondaryFlag().getOrNull() == true
            is AddressItem.Action.Button.Retry -> toolTipRepository.isTertiaryFlag().getOrNull() == true
        }
        if (stopAction is AddressItem.Action.Button.Go && toolTipEnabled) {
            val message = resourceProvider.getFormattedString(R.string.same_day_bundle_detail_go_tooltip)
            return AddressItem.Tooltip.ShowToolTip.GoToolTip(
                STR_GO_TOOL_TIP_TAG,
                message
            )
        } else if (stopAction is AddressItem.Action.Button.Retry && toolTipEnabled) {
            // The Retry message differs for drop-off stops and pick-up stops.
            val message = if (stopOfBundle is BundleOrder.DropOffStop) {
                resourceProvider.getFormattedString(R.string.same_day_bundle_detail_retry_dropoff_tooltip)
            } else {
                resourceProvider.getFormattedString(R.string.same_day_bundle_detail_retry_tooltip)
            }
            return AddressItem.Tooltip.ShowToolTip.RetryToolTip(
                RETRY_TOOL_TIP_TAG,
                message
            )
        } else {
            return AddressItem.Tooltip.NoToolTip
        }
    }

    /**
     * The one-off events emitted on uiEvents by the item card and parcel click handlers.
     */
    sealed class ViewEvent {
        data class ShowPreviewPhotos(val previewPhotos: List<PreviewPhoto>) : ViewEvent()
        data class ShowSizeVaryParcels(val title: String, val parcelList: List<ParcelData>) : ViewEvent()
    }

    /**
     * Only sends analytics. index must be valid for the cached stop list, which shares its order
     * with the address list, and it is read before the action is checked, so even Arrow or None
     * clicks need a valid index.
     */
    fun onActionButtonClicked(index: Int, action: AddressItem.Action) {
        val proofStatus = cacheBundleData.bundleOrderList[index].proofState.proofStatus
        when (action) {
            is AddressItem.Action.Button.Go -> {
                orderInfoHolder.orderInfo?.let { info ->
                    eventBus.sendDescribedEvent(
                        OrderEventDataFiller.fillOrderEventData(
                            AnalyticsEvent.SwitchStopGoTapped(
                                ProofStatusMapper.toStatusKey(proofStatus),
                                STR_ORDER_DETAIL_PAGE_POSITION
                            ),
                            info
                        )
                    )
                }
            }
            is AddressItem.Action.Button.Retry -> {
                orderInfoHolder.orderInfo?.let { info ->
                    eventBus.sendDescribedEvent(
                        OrderEventDataFiller.fillOrderEventData(
                            AnalyticsEvent.SwitchStopRetryTapped(
                                ProofStatusMapper.toStatusKey(proofStatus),
                                STR_ORDER_DETAIL_PAGE_POSITION
                            ),
                            info
                        )
                    )
                }
            }
            // Arrow and None clicks send no event.
            AddressItem.Action.Arrow,
            AddressItem.Action.None -> {}
        }
    }

    /**
     * Sends the BackButtonTapped event, and only when order info is present.
     */
    fun onDetailsClicked() {
        orderInfoHolder.orderInfo?.let { info ->
            eventBus.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    AnalyticsEvent.BackButtonTapped(STR_ORDER_DETAIL_PAGE_POSITION),
                    info
                )
            )
        }
    }

    /**
     * Sends the OrderRemarkCopyClicked event, and only when order info is present.
     */
    fun onSummaryClicked() {
        orderInfoHolder.orderInfo?.let { info ->
            eventBus.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    AnalyticsEvent.OrderRemarkCopyClicked(STR_ORDER_DETAIL_PAGE_POSITION),
                    info
                )
            )
        }
    }

    /**
     * Sends the OrderIdCopyClicked event, and only when order info is present.
     */
    fun onNotesClicked() {
        orderInfoHolder.orderInfo?.let { info ->
            eventBus.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    AnalyticsEvent.OrderIdCopyClicked(STR_ORDER_DETAIL_PAGE_POSITION),
                    info
                )
            )
        }
    }

    /**
     * Re-reads the selected stop from the current repository state, so the result can differ from
     * the summary card built earlier.
     */
    fun deliveryItemCardIsClicked() {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            val selected = findSelectedOrder() ?: return@launch
            val orders = bundleGrouper.getStopOrders(selected)
            val parcels = bundleGrouper.groupByLabel(orders)
            when (parcels.size) {
                // No label groups means nothing is emitted.
                0 -> {}
                1 -> {
                    // The single group's label is passed as the stopId argument of the previews.
                    // Nothing is emitted if the group yields no photos.
                    val photos = buildPreviewPhotos(parcels.keys.first(), parcels.values.first())
                    if (photos.isNotEmpty()) {
                        _uiEvents.emit(ViewEvent.ShowPreviewPhotos(photos))
                    }
                }
                else -> {
                    // The title counts all items across groups, and the analytics event is sent
                    // after the list event has been emitted.
                    val title = resourceProvider.getFormattedString(R.string.same_day_total_number_of_package, orders.size)
                    val parcelList = buildParcelList(parcels)
                    _uiEvents.emit(ViewEvent.ShowSizeVaryParcels(title, parcelList))
                    orderInfoHolder.orderInfo?.let { info ->
                        eventBus.sendDescribedEvent(
                            OrderEventDataFiller.fillOrderEventData(AnalyticsEvent.MultiplePackageSizesTapped, info)
                        )
                    }
                }
            }
        }
    }

    fun parcelItemIsClicked(parcelData: ParcelData) {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            val selected = findSelectedOrder() ?: return@launch
            val parcels = bundleGrouper.groupByLabel(bundleGrouper.getStopOrders(selected))
            // Looks the clicked parcel up again by its label in freshly grouped items. A label
            // that no longer exists, or a group with no photos, emits nothing.
            val items = parcels[parcelData.content] ?: return@launch
            val photos = buildPreviewPhotos(parcelData.content, items)
            if (photos.isNotEmpty()) {
                _uiEvents.emit(ViewEvent.ShowPreviewPhotos(photos))
            }
        }
    }

    /**
     * Sends the PackageImageSwipes event, and only when order info is present.
     */
    fun onCustomerServiceClicked() {
        orderInfoHolder.orderInfo?.let { info ->
            eventBus.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    AnalyticsEvent.PackageImageSwipes,
                    info
                )
            )
        }
    }

    /**
     * A snapshot of the requested stop id, the selected stop's parent bundle uuid and the related
     * stops, taken from the last valid state.
     */
    data class CacheBundleData(
        val stopIdOfBundle: String,
        val bundleOrderUuid: String,
        val bundleOrderList: List<OrderStop>,
    )

    private companion object {
        /**
         * The page position attached to every analytics event sent with a position argument.
         */
        const val STR_ORDER_DETAIL_PAGE_POSITION = "individual_order_detail_page"
        /**
         * Tags handed to the Go and Retry tooltips built in shouldShowToolTip.
         */
        const val STR_GO_TOOL_TIP_TAG = "GO_TOOLTIP_TAG"
        const val RETRY_TOOL_TIP_TAG = "RETRY_TOOLTIP_TAG"
    }
}
