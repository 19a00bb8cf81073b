/*
 * Drives the current-stop card of an ongoing pooled order. Once onViewInitialized starts
 * collecting, each combined emission of the data source's state and order flows is turned into a
 * DeliveryInfoState for the order's first stop and published through deliveryInfo. The same
 * collection stores that stop's remarks in currentAddressId, which the click handlers read later,
 * so most of them do nothing until a stop has been seen. Button handlers re-read the current order
 * on a dispatcher, then route retries through the event bus, open a map app or emit a list of map
 * choices, and report the result of driverApi.fetchOrder as toasts. Parcel clicks build preview
 * photos or a size-grouped parcel list from bundleStopResolver and emit them as UiEvent values,
 * with tracker calls along the way.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.BundleStopResolver
import app.driver.Cancellation
import app.driver.DeliveryInfoState
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.IconState
import app.driver.MapNavigator
import app.driver.MapRoutingData
import app.driver.OngoingFlowEvent
import app.driver.OngoingFlowEventBus
import app.driver.OrderDetailTracker
import app.driver.OrderInfoReader
import app.driver.formatHeader
import app.driver.OrderStop
import app.driver.ResourceResolver
import app.driver.StatusMessage
import app.driver.StopCardData
import app.driver.TextState
import app.driver.ColoredTextState
import app.driver.Triple3Holder
import app.driver.mutableEventFlow as createEventFlow
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.photo.PreviewPhoto
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.ui.Image
import com.garterio.driver.module_record.mvvm.sameday.ui.ParcelData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every coroutine launched here runs in viewModelScope on coroutineDispatcher.dispatcher, so
 * pending work is cancelled when the ViewModel is cleared.
 */
class CurrentStopCardViewModel @Inject constructor(
    private val driverDataSource: DriverDataSource,
    private val orderInfoReader: OrderInfoReader,
    private val driverApi: DriverApi,
    private val eventBus: OngoingFlowEventBus,
    private val mapNavigator: MapNavigator,
    val coroutineDispatcher: Triple3Holder,
    private val resourceResolver: ResourceResolver,
    private val orderDetailTracker: OrderDetailTracker,
    private val bundleStopResolver: BundleStopResolver,
) : ViewModel() {

    // Address id of the stop the card is currently showing
    private var currentAddressId: String? = null

    /**
     * Stays null until the first emission in which the state, the order, its first stop and the
     * matching bundle are all present; after that each update replaces it with a freshly built
     * state.
     */
    private val _deliveryInfo = MutableStateFlow<DeliveryInfoState?>(null)
    val deliveryInfo: StateFlow<DeliveryInfoState?> = _deliveryInfo.asStateFlow()

    /**
     * Emitted only by onPrimaryButtonClicked, and only when getAvailableMaps returns two or more
     * entries.
     */
    private val _mapOptions: MutableSharedFlow<List<MapNavigator.MapOptionDisplayData>> = createEventFlow()
    val mapOptions: SharedFlow<List<MapNavigator.MapOptionDisplayData>> = _mapOptions.asSharedFlow()

    /**
     * Only onSecondaryButtonClicked emits here, with a warning or an error depending on the
     * fetchOrder result.
     */
    private val _toast: MutableSharedFlow<StatusMessage> = createEventFlow()
    val toast: SharedFlow<StatusMessage> = _toast.asSharedFlow()

    /**
     * Fed by onDeliveryItemCardClicked and onParcelItemClicked.
     */
    private val _uiEvent: MutableSharedFlow<UiEvent> = createEventFlow()
    val uiEvent: SharedFlow<UiEvent> = _uiEvent.asSharedFlow()

    /**
     * Each call launches a new collector that runs until viewModelScope is cancelled, so calling
     * it twice leaves two collectors updating the same state.
     */
    fun onViewInitialized() {
        viewModelScope.launch(coroutineDispatcher.dispatcher) {
            // combine waits until both flows have emitted, then runs again with the latest pair
            // whenever either one emits; the lambda's null or Unit result is thrown away by
            // collect(), so all the work is done as side effects.
            driverDataSource.observeStates()
                .combine(driverDataSource.observeOrders()) { orderDetail, order ->
                    if (orderDetail == null || order == null) return@combine null
                    // The first component of the order is treated as the stop currently on the
                    // card.
                    val stop = order.first ?: return@combine null
                    // This is set before the bundle lookup, so when no bundle matches,
                    // currentAddressId already holds the new stop's remarks while deliveryInfo
                    // keeps the previous state.
                    currentAddressId = stop.remarks
                    // Bundles are looked up by the stop's contactName.
                    val bundle = orderDetail.bundleOrders[stop.contactName] ?: return@combine null
                    _deliveryInfo.update {
                        buildDeliveryInfo(orderDetail.stops, stop, bundle)
                    }
                    Unit
                }
                .collect()
        }
    }

    /**
     * Acts only when currentAddressId still equals the live stop's remarks, so a tap on a card
     * built for an earlier stop is dropped. A null state from getCurrentState also ends the call,
     * although its value is not used afterwards.
     */
    fun onRetryButtonClicked() {
        viewModelScope.launch(coroutineDispatcher.dispatcher) {
            val contactNumber = currentAddressId ?: return@launch
            val currentStop = driverDataSource.getCurrentOrder()?.first ?: return@launch
            val orderDetail = driverDataSource.getCurrentState() ?: return@launch
            if (contactNumber != currentStop.remarks) return@launch

            // For a drop-off, trackDetailClick runs on every accepted tap, and Fail is emitted
            // only when the drop-off status is POD_STATUS_FAILED.
            if (currentStop is BundleOrder.DropOffStop) {
                orderDetailTracker.trackDetailClick()
                if (currentStop.stopStatus2.status == DropOffProofStatus.POD_STATUS_FAILED) {
                    eventBus.emitEvent(OngoingFlowEvent.Fail)
                }
            } else if (currentStop is BundleOrder.AbstractStop) {
                // For a pick-up, both the tracking call and the Confirm event happen only when the
                // pick-up proof has failed.
                if (currentStop.proof.status == PickUpProofStatus.POP_STATUS_FAILED) {
                    orderDetailTracker.trackDetailView()
                    eventBus.emitEvent(OngoingFlowEvent.Confirm)
                }
            }
        }
    }

    /**
     * Needs a current stop, order info and a seen stop id. Unlike retry, it does not compare
     * currentAddressId with the stop's remarks before routing.
     */
    fun onPrimaryButtonClicked() {
        viewModelScope.launch(coroutineDispatcher.dispatcher) {
            val currentStop = driverDataSource.getCurrentOrder()?.first
            val orderInfoData = orderInfoReader.getOrderInfo()
            val contactNumber = currentAddressId
            if (
                currentStop != null &&
                orderInfoData != null &&
                contactNumber != null
            ) {
                // The tracking call depends only on the stop's type and runs before the address
                // lookup, so it is still made when no address matches.
                if (currentStop is BundleOrder.DropOffStop) {
                    orderDetailTracker.trackStopView()
                } else if (currentStop is BundleOrder.AbstractStop) {
                    orderDetailTracker.trackStopClick()
                }
                // The target is the addrInfo entry whose addressId equals currentAddressId; when
                // there is no match, nothing is opened.
                val address = orderInfoData.addrInfo.firstOrNull {
                    it.addressId == contactNumber
                } ?: return@launch
                val routingData = MapRoutingData(
                    address.latLng.latitude,
                    address.latLng.longitude
                )
                // The number of available apps picks the path. With none, the "browser" key is
                // used; with exactly one, that app's key is opened at once; with two or more, the
                // list is emitted and the choice is completed later through onMapOptionClicked.
                val available = mapNavigator.getAvailableMaps(routingData)
                if (available.isEmpty()) {
                    openMapApp("browser", routingData)
                } else if (available.size == 1) {
                    openMapApp(available.first().key, routingData)
                } else {
                    _mapOptions.emit(available)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread without a coroutine. It looks the address up again with the
     * current currentAddressId, so if the stop has changed since the options were emitted, the new
     * stop's coordinates are used.
     */
    fun onMapOptionClicked(key: String) {
        val data = orderInfoReader.getOrderInfo() ?: return
        val contactNumber = currentAddressId ?: return
        val address = data.addrInfo.firstOrNull { it.addressId == contactNumber } ?: return
        openMapApp(key, MapRoutingData(address.latLng.latitude, address.latLng.longitude))
    }

    /**
     * The same key is passed to the tracker before the map is opened, so each launch is recorded,
     * including the browser fallback.
     */
    private fun openMapApp(key: String, routingData: MapRoutingData) {
        orderDetailTracker.openLink(key)
        mapNavigator.openMap(key, routingData)
    }

    /**
     * The tracking calls run before the remarks check, so stale taps are still tracked even though
     * they trigger no lookup.
     */
    fun onSecondaryButtonClicked() {
        viewModelScope.launch(coroutineDispatcher.dispatcher) {
            val contactNumber = currentAddressId ?: return@launch
            val currentStop = driverDataSource.getCurrentOrder()?.first ?: return@launch
            if (currentStop is BundleOrder.DropOffStop) {
                orderDetailTracker.trackStopExpand()
            } else if (currentStop is BundleOrder.AbstractStop) {
                orderDetailTracker.trackStopDetail()
            }
            if (contactNumber != currentStop.remarks) return@launch

            // The lookup uses the stop's contactPhoneNo. A Requested result gives a warning toast,
            // a Completed result gives an error toast, and any other result shows nothing.
            when (driverApi.fetchOrder(currentStop.contactPhoneNo)) {
                is Cancellation.Requested -> _toast.emit(
                    StatusMessage.Warning(
                        resourceResolver.getFormattedString(R.string.app_common_no_sim)
                    )
                )

                is Cancellation.Completed -> _toast.emit(
                    StatusMessage.Error(
                        resourceResolver.getFormattedString(R.string.record_contact_number_not_found)
                    )
                )
                else -> Unit
            }
        }
    }

    fun onCardViewed() {
        orderDetailTracker.trackBannerView()
    }

    /**
     * Items are grouped by label. An empty grouping ends the call without emitting or tracking
     * anything.
     */
    fun onDeliveryItemCardClicked() {
        viewModelScope.launch(coroutineDispatcher.dispatcher) {
            val currentStop = driverDataSource.getCurrentOrder()?.first ?: return@launch
            val bundleItems = bundleStopResolver.getStopOrders(currentStop)
            val groupedParcels = bundleStopResolver.groupByLabel(bundleItems)

            if (groupedParcels.isEmpty()) return@launch

            // A single size group goes straight to the photo preview
            if (groupedParcels.size == 1) {
                val entry = groupedParcels.entries.first()
                val previewPhotos = buildPreviewPhotos(entry.key, entry.value)

                if (previewPhotos.isNotEmpty()) {
                    _uiEvent.emit(UiEvent.ShowPreviewPhotos(previewPhotos))
                }
                return@launch
            }

            // With two or more groups, the title is formatted with the total item count across all
            // groups; for example, groups of 3 and 1 items give 4.
            val parcelList = buildParcels(groupedParcels)

            _uiEvent.emit(
                UiEvent.ShowSizeVaryParcels(
                    title = resourceResolver.getFormattedString(
                        R.string.same_day_total_number_of_package,
                        bundleItems.size
                    ),
                    parcelList = parcelList
                )
            )
            // Tracked only after the multi-size list has been emitted.
            orderDetailTracker.trackBannerClick()
        }
    }

    /**
     * Placeholder images are ignored. For a thumbnail, photos from every group are gathered,
     * whichever parcel was tapped.
     */
    fun onParcelItemClicked(parcelData: ParcelData) {
        viewModelScope.launch(coroutineDispatcher.dispatcher) {
            when (val image = parcelData.image) {
                is Image.Placeholder -> Unit
                is Image.Thumbnail -> {
                    val currentStop = driverDataSource.getCurrentOrder()?.first

                    if (currentStop != null) {
                        val bundleItems = bundleStopResolver.getStopOrders(currentStop)
                        val groupedParcels = bundleStopResolver.groupByLabel(bundleItems)
                        val previewPhotos = mutableListOf<PreviewPhoto>()

                        // Photos are added in the map's iteration order, group by group.
                        groupedParcels.forEach { (key, value) ->
                            val photos = buildPreviewPhotos(key, value)

                            if (photos.isNotEmpty()) {
                                previewPhotos.addAll(photos)
                            }
                        }

                        if (previewPhotos.isNotEmpty()) {
                            _uiEvent.emit(UiEvent.ShowPreviewPhotos(previewPhotos))
                        }
                    }
                    // This tracking call runs for any thumbnail tap, even when there is no current
                    // stop.
                    orderDetailTracker.trackCallClick()
                }
            }
        }
    }

    /**
     * Both stop trackers are skipped until the collector has stored a stop id.
     */
    fun onStopMatched() {
        currentAddressId?.let { orderDetailTracker.trackMatchedStop(it) }
    }

    fun onStopChanged() {
        currentAddressId?.let { orderDetailTracker.trackStopChange(it) }
    }

    fun onHelpClicked() {
        orderDetailTracker.trackHelpClick()
    }

    /**
     * Builds the whole card state: the stop cards, the bundle header, the remarks block, the
     * parcel summary and an optional retry hint.
     */
    private fun buildDeliveryInfo(
        stopList: List<OrderStop>,
        currentStop: OrderStop,
        bundleDetail: BundleOrder,
    ): DeliveryInfoState {
        val stopCardDataList = mutableListOf<StopCardData>()
        // Remarks are trimmed, so whitespace-only text such as "  " becomes empty and hides the
        // remarks block.
        val remarks = bundleDetail.bundleOrderExtraInformation.remarks?.trim()

        // A drop-off yields its own card, placed after the matching pick-up card when one is
        // found; a pick-up yields at most one card. Any other stop type leaves the list empty.
        if (currentStop is BundleOrder.DropOffStop) {
            addDropOffCards(currentStop, stopList, stopCardDataList)
        } else if (currentStop is BundleOrder.AbstractStop) {
            addPickUpCards(currentStop, stopCardDataList)
        }

        return DeliveryInfoState(
            primaryText = resourceResolver.getFormattedString(R.string.same_day_pooled_detail_current_stop),
            secondaryText = formatHeader(
                bundleDetail.bundleOrderDisplayId
            ),
            items = stopCardDataList,
            remarkVisibility = if (remarks.isNullOrEmpty()) {
                DeliveryInfoState.RemarkVisibility.Hidden
            } else {
                DeliveryInfoState.RemarkVisibility.Show(
                    remark = remarks,
                    labelText = resourceResolver.getFormattedString(
                        R.string.same_day_order_detail_remarks
                    )
                )
            },
            itemData = buildDeliveryItemData(currentStop),
            textVisibility = when (currentStop.action.status) {
                DropOffProofStatus.POD_STATUS_FAILED -> DeliveryInfoState.TextVisibility.Show(
                    text = ColoredTextState.Show(content = resourceResolver.getFormattedString(R.string.same_day_pooled_detail_retry_drop_off),
                        colorResId = R.color.color_main
                    )
                )

                PickUpProofStatus.POP_STATUS_FAILED -> DeliveryInfoState.TextVisibility.Show(
                    text = ColoredTextState.Show(content = resourceResolver.getFormattedString(R.string.same_day_pooled_detail_retry_pick_up),
                        colorResId = R.color.color_main
                    )
                )

                else -> DeliveryInfoState.TextVisibility.Hidden
            }
        )
    }

    /**
     * Summarises the stop's items for the card row and gives the same grouping that
     * onDeliveryItemCardClicked uses to decide what a tap opens.
     */
    private fun buildDeliveryItemData(currentStop: OrderStop): DeliveryInfoState.DeliveryItemData {
        val bundleItems = bundleStopResolver.getStopOrders(currentStop)
        val groupedParcels = bundleStopResolver.groupByLabel(bundleItems)
        // The first collected item name is used as the thumbnail url; when there is none, a boxes
        // placeholder with dark text is used instead.
        val firstItemName = bundleStopResolver.collectItemNames(bundleItems).firstOrNull()
        // The count covers every item on the stop, so 3 items give "×3".
        val countText = "\u00D7${bundleItems.size}"

        val image = if (firstItemName == null) {
            DeliveryInfoState.DeliveryItemData.ItemImage.Placeholder(
                drawableId = R.drawable.content_boxes_outline_thick,
                description = ColoredTextState.Show(content = countText,
                    colorResId = R.color.mine_shaft_900
                )
            )
        } else {
            DeliveryInfoState.DeliveryItemData.ItemImage.Thumbnail(
                url = firstItemName,
                description = ColoredTextState.Show(content = countText,
                    colorResId = R.color.white
                )
            )
        }

        return DeliveryInfoState.DeliveryItemData(
            image = image,
            description = if (groupedParcels.size == 1) {
                groupedParcels.keys.first()
            } else {
                resourceResolver.getFormattedString(R.string.same_day_item_various_size_item_text)
            },
            labelText = resourceResolver.getFormattedString(R.string.same_day_item_per_packagee),
            showArrow = groupedParcels.size > 1
        )
    }

    /**
     * Produces one ParcelData per label group in map order. Each entry shows its own item count
     * and uses its first item name as the thumbnail url, or a placeholder when the group has no
     * names.
     */
    private fun buildParcels(
        groupedParcels: Map<String, List<BundleOrder.BundleOrderExtraInformation.ItemInfo>>
    ): List<ParcelData> =
        groupedParcels.map { (itemName, bundleItems) ->
            val itemNames = bundleStopResolver.collectItemNames(bundleItems)
            val countText = "\u00D7${bundleItems.size}"

            if (itemNames.isEmpty()) {
                ParcelData(
                    image = Image.Placeholder(description = countText),
                    content = itemName
                )
            } else {
                ParcelData(
                    image = Image.Thumbnail(
                        description = countText,
                        url = itemNames.first()
                    ),
                    content = itemName
                )
            }
        }

    /**
     * Produces one preview per collected item name, each carrying the group label and the
     * per-package label; a group with no names gives an empty list.
     */
    private fun buildPreviewPhotos(
        key: String,
        value: List<BundleOrder.BundleOrderExtraInformation.ItemInfo>,
    ): List<PreviewPhoto> =
        bundleStopResolver.collectItemNames(value).map { itemName ->
            PreviewPhoto(
                itemName,
                key,
                resourceResolver.getFormattedString(R.string.same_day_item_per_packagee)
            )
        }

    private fun addDropOffCards(
        dropOffStop: BundleOrder.DropOffStop,
        stopList: List<OrderStop>, panel: MutableList<StopCardData>,
    ) {
        // The matching pick-up stop, if any, is shown above the drop-off card
        val pickUpCard = findStopCard(dropOffStop.contactName, stopList)?.let{
            when (it.proof.proofStatus) {
                PickUpProofStatus.PENDING, PickUpProofStatus.POP_STATUS_PICKED_UP,
                PickUpProofStatus.POP_STATUS_FAILED -> StopCardData(
                    icon = IconState.DrawableColorIcon(
                        drawableId = when (it.proof.proofStatus) {
                            PickUpProofStatus.PENDING -> R.drawable.maps_pickup_outline_thick
                            PickUpProofStatus.POP_STATUS_PICKED_UP -> R.drawable.status_pod_success_fill_thick_color
                            PickUpProofStatus.POP_STATUS_FAILED -> R.drawable.status_pod_failed_fill_thick_color
                        },
                        colorResId = when (it.proof.proofStatus) {
                            PickUpProofStatus.PENDING -> R.color.color_main
                            PickUpProofStatus.POP_STATUS_PICKED_UP,
                            PickUpProofStatus.POP_STATUS_FAILED -> R.color.app_common_transparent
                        },
                    ),
                    location = ColoredTextState.Show(
                        it.address.addressName,
                        R.color.mine_shaft_600
                    ),
                    address = TextState.Hidden,
                    retryIconVisibility = false,
                    hasConnectorLine = false,
                    hasTopConnectorLine = false
                )
            }
        }
        // Pending and failed drop-offs keep the top connector line, while signed or delivered ones
        // drop it; every variant shows the drop-off address and keeps the retry icon hidden.
        val dropOffCard = when (dropOffStop.stopStatus2.proofStatus) {
            DropOffProofStatus.PENDING -> {
                StopCardData(
                    icon = IconState.DrawableColorIcon(
                        drawableId = R.drawable.maps_pin_fill_thick,
                        colorResId = R.color.color_main
                    ),
                    location = ColoredTextState.Show(content = resourceResolver.getFormattedString(
                            R.string.same_day_order_detail_drop_off
                        ),
                        colorResId = R.color.mine_shaft_600
                    ),
                    address = TextState.Show(dropOffStop.address.addressName),
                    retryIconVisibility = false,
                    hasTopConnectorLine = true,
                    hasConnectorLine = true
                )
            }

            DropOffProofStatus.POD_STATUS_SIGNED,
            DropOffProofStatus.POD_STATUS_DELIVERED -> {
                StopCardData(
                    icon = IconState.DrawableColorIcon(
                        drawableId = R.drawable.status_pod_success_fill_thick_color,
                        colorResId = R.color.app_common_transparent
                    ),
                    location = ColoredTextState.Show(content = resourceResolver.getFormattedString(R.string.pod_label_photo_title),
                        colorResId = R.color.mountain_meadows_400
                    ),
                    address = TextState.Show(dropOffStop.address.addressName),
                    hasTopConnectorLine = false,
                    hasConnectorLine = true,
                    retryIconVisibility = false
                )
            }

            DropOffProofStatus.POD_STATUS_FAILED -> {
                StopCardData(
                    icon = IconState.DrawableColorIcon(
                        drawableId = R.drawable.status_pod_failed_fill_thick_color,
                        colorResId = R.color.app_common_transparent
                    ),
                    location = ColoredTextState.Show(content = resourceResolver.getFormattedString(R.string.same_day_order_detail_drop_off_failed),
                        colorResId = R.color.valencia_400
                    ),
                    address = TextState.Show(dropOffStop.address.addressName),
                    hasTopConnectorLine = true,
                    hasConnectorLine = true,
                    retryIconVisibility = false
                )
            }
        }
        // The order matters: the pick-up card, when present, is added before the drop-off card.
        pickUpCard?.let {
            panel.add(it)
        }
        panel.add(dropOffCard)
    }

    /**
     * True when any grouped stop's parentBundleOrderUuid equals the given value; the only caller
     * passes a drop-off's contactName here.
     */
    private fun containsGroupedStop(
        parentBundleOrderUuid: String,
        groupedStops: List<BundleOrder.AbstractStop.GroupStop.GroupedStop>,
    ): Boolean {
        return groupedStops.any { it.parentBundleOrderUuid == parentBundleOrderUuid }
    }

    /**
     * Scans the stops in list order and returns the first pick-up that matches, skipping
     * drop-offs. An individual stop must match on contactName; a group stop matches on its own
     * contactName or on any of its grouped stops. Returns null when nothing matches.
     */
    private fun findStopCard(contactName: String, stopList: List<OrderStop>): BundleOrder.AbstractStop? {
        for (stop in stopList) {
            when (stop) {
                is BundleOrder.AbstractStop -> {
                    when (stop) {
                        is BundleOrder.AbstractStop.IndividualStop -> {
                            if (stop.contactName == contactName) return stop
                        }

                        is BundleOrder.AbstractStop.GroupStop -> {
                            if (stop.contactName == contactName ||
                                containsGroupedStop(contactName, stop.groupedStopList)
                            ) return stop
                        }
                    }
                }
                is BundleOrder.DropOffStop -> Unit
            }
        }
        return null
    }

    /**
     * Only the three listed statuses add a card; any other status adds nothing, which leaves the
     * card's item list empty. A picked-up stop has no bottom connector line.
     */
    private fun addPickUpCards(stop: BundleOrder.AbstractStop, cards: MutableList<StopCardData>) {
        when (stop.proof.proofStatus) {
            PickUpProofStatus.PENDING -> {
                cards.add(
                    StopCardData(
                        icon = IconState.DrawableColorIcon(
                            drawableId = R.drawable.maps_pickup_outline_thick,
                            colorResId = R.color.color_main
                        ),
                        location = ColoredTextState.Show(content = resourceResolver.getFormattedString(R.string.same_day_order_detail_pick_up),
                            colorResId = R.color.mine_shaft_600
                        ),
                        address = TextState.Show(stop.address.addressName),
                        retryIconVisibility = false,
                        hasConnectorLine = true,
                        hasTopConnectorLine = true
                    )
                )
            }

            PickUpProofStatus.POP_STATUS_PICKED_UP -> {
                cards.add(
                    StopCardData(
                        IconState.DrawableColorIcon(
                            drawableId = R.drawable.status_pod_success_fill_thick_color,
                            colorResId = R.color.app_common_transparent
                        ),
                        location = ColoredTextState.Show(
                            resourceResolver.getFormattedString(R.string.same_day_order_detail_picked_up),
                            colorResId = R.color.mountain_meadows_400
                        ),
                        address = TextState.Show(stop.address.addressName),
                        retryIconVisibility = false,
                        hasConnectorLine = false,
                        hasTopConnectorLine = true,
                    )
                )
            }

            PickUpProofStatus.POP_STATUS_FAILED -> {
                cards.add(
                    StopCardData(
                        IconState.DrawableColorIcon(
                            drawableId = R.drawable.status_pod_failed_fill_thick_color,
                            colorResId = R.color.app_common_transparent
                        ),
                        location = ColoredTextState.Show(
                            resourceResolver.getFormattedString(R.string.same_day_order_detail_pick_up_failed),
                            colorResId = R.color.valencia_400
                        ),
                        address = TextState.Show(stop.address.addressName),
                        hasConnectorLine = true,
                        hasTopConnectorLine = true,
                        retryIconVisibility = false
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * One-off UI commands: a photo preview for a single size group, or a titled parcel list for
     * stops with several size groups.
     */
    sealed class UiEvent {
        data class ShowPreviewPhotos(
            val previewPhotos: List<PreviewPhoto>,
        ) : UiEvent()
        data class ShowSizeVaryParcels(
            val title: String,
            val parcelList: List<ParcelData>
        ) : UiEvent()
    }
}
