/*
 * Backs the completion sheet of a pooled order: it exposes a header built from the stored order, a
 * list of stop rows rebuilt from the bundle data source, and one-shot channels for stop taps,
 * detail taps and navigation events. The view must call viewIsInitialized first, since only that
 * call starts loading the header and collecting bundle states. Until then `header` and `stops`
 * stay null. All work runs in viewModelScope on the injected io dispatcher. Click handlers read
 * the latest order info or stop list at tap time and emit into the matching channel.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.OrderDetailAnalyticsEvent
import app.driver.PriceSummaryState
import app.driver.DisplayText
import app.driver.DriverDataSource
import app.driver.EndpointTriple
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.IconState
import app.driver.PooledOrderEventTracker
import app.driver.OrderEventDataFiller
import app.driver.OrderInfoReader
import app.driver.OrderInfoWrapper
import app.driver.OrderLabels
import app.driver.OrderUrlBuilder
import app.driver.PriceTransformer
import app.driver.CommonConfigStore
import app.driver.SheetContent
import app.driver.SheetContent.SheetItem
import app.driver.TextState
import app.driver.ColoredTextState
import app.driver.Triple3Holder
import app.driver.calculateTotal
import app.driver.createDropOldestChannel
import app.driver.fullAddress
import app.driver.formatHeader
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.domain.price.PriceType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Constructor properties are used by property initializers below, such as `buildLeftButton`, so
 * they are already set when the first sheet state is built.
 */
class PooledOrderCompleteViewModel @Inject constructor(
    private val bundleStore: DriverDataSource,
    private val dispatcherProvider: Triple3Holder,
    private val orderStore: OrderInfoReader,
    private val analyticsTracker: EventSink,
    private val stringProvider: OrderLabels,
    private val bizConfig: CommonConfigStore,
    private val navigator: PooledOrderEventTracker,
    private val priceFormatter: PriceTransformer,
    private val menuItemProvider: HelpMenuBuilder,
) : ViewModel() {

    /**
     * The sheet starts with the complete label as title, `Close` as body and the help-or-cancel
     * footer. Nothing in this class reassigns it, so the body checked by
     * topAppBarLeftButtonIsClicked stays `Close`.
     */
    private val mutableViewState: MutableStateFlow<SheetContent> = MutableStateFlow(
        SheetContent(
            title = stringProvider.completeLabel,
            body = SheetItem.Close,
            footer = buildLeftButton()
        )
    )
    val viewState: StateFlow<SheetContent> = mutableViewState.asStateFlow()

    /**
     * Stays null until viewIsInitialized finds stored order info. With no order info it remains
     * null.
     */
    private val mutableHeader = MutableStateFlow<EndpointTriple?>(null)
    val header: StateFlow<EndpointTriple?> = mutableHeader.asStateFlow()

    /**
     * Null means no bundle state has arrived yet. Rows keep the same order and indexes as the
     * bundle's stops, which stopIsClicked relies on.
     */
    private val mutableStops = MutableStateFlow<List<AddressItem>?>(null)
    val stops: StateFlow<List<AddressItem>?> = mutableStops.asStateFlow()

    /**
     * Carries the id of a tapped stop.
     */
    private val stopIdChannel = createDropOldestChannel<String>()
    val stopIdFlow = stopIdChannel.asSharedFlow()

    /**
     * Carries the order info when the price card is tapped, after the analytics event has been
     * sent.
     */
    private val detailClickChannel = createDropOldestChannel<OrderInfoWrapper>()
    val detailClickFlow = detailClickChannel.asSharedFlow()

    private val eventChannel = createDropOldestChannel<ViewEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Starts two independent coroutines, so the header and the stops can arrive in either order.
     * Calling this again starts another collector alongside the first.
     */
    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.io) {
            // A null order leaves the header untouched rather than clearing it.
            orderStore.getOrderInfo()?.let { orderInfo ->
                mutableHeader.update {
                    createHeader(
                        orderId = orderInfo.displayId,
                        priceBreakdown = orderInfo.priceBreakdown,
                        pbDetails = orderInfo.pbDetails,
                        completeTime = orderInfo.orderCompleteTime
                    )
                }
            }
        }

        viewModelScope.launch(dispatcherProvider.io) {
            // collectLatest cancels a row-building pass still running when a newer state arrives.
            // A null state emits nothing, so the previous rows stay shown.
            bundleStore.observeStates().collectLatest {
                if (it != null) mutableStops.emit(
                    it.stops.mapIndexed { index, address ->
                        val state = it.bundleOrders[address.contactName]?.bundleOrderStatus
                        // Only ACTIVE stops get proof-driven labels and a tappable arrow. Every
                        // other status, including null, shows as a greyed, cancelled row.
                        if (state == BundleOrder.BundleOrderStatus.ACTIVE) {
                            // Label and icon follow the proof status of the stop
                            val proofStatusPair: Pair<AddressItem.Label, AddressItem.Icon> = when (address) {
                                is BundleOrder.AbstractStop -> when (address.proof.proofStatus) {
                                    // Pending pickup uses the neutral label tint and a tinted
                                    // outline icon. The finished states below use ready-coloured
                                    // success or failure icons.
                                    PickUpProofStatus.PENDING -> AddressItem.Label.Show(
                                        labelText = stringProvider.pickUpLabel,
                                        labelTint = R.color.mine_shaft_600
                                    ) to AddressItem.Icon.ColorNeeded(
                                        drawableId = R.drawable.maps_pickup_outline_thick,
                                        colorId = R.color.color_main
                                    )
                                    PickUpProofStatus.POP_STATUS_PICKED_UP -> AddressItem.Label.Show(
                                        labelText = stringProvider.pickedUpLabel,
                                        labelTint = R.color.mountain_meadows_400
                                    ) to AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_success_fill_thick_color)
                                    PickUpProofStatus.POP_STATUS_FAILED -> AddressItem.Label.Show(
                                        labelText = stringProvider.pickUpFailedLabel,
                                        labelTint = R.color.valencia_400
                                    ) to AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_failed_fill_thick_color)
                                }
                                is BundleOrder.DropOffStop -> when (address.stopStatus2.proofStatus) {
                                    DropOffProofStatus.PENDING -> AddressItem.Label.Show(
                                        labelText = stringProvider.dropOffLabel,
                                        labelTint = R.color.mine_shaft_600
                                    ) to AddressItem.Icon.ColorNeeded(
                                        drawableId = R.drawable.maps_pin_fill_thick,
                                        colorId = R.color.color_main
                                    )
                                    // Signed and delivered share one success row labelled with
                                    // `photoTitle`.
                                    DropOffProofStatus.POD_STATUS_SIGNED,
                                    DropOffProofStatus.POD_STATUS_DELIVERED -> AddressItem.Label.Show(
                                        labelText = stringProvider.photoTitle,
                                        labelTint = R.color.mountain_meadows_400
                                    ) to AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_success_fill_thick_color)
                                    DropOffProofStatus.POD_STATUS_FAILED -> AddressItem.Label.Show(
                                        labelText = stringProvider.dropOffFailedLabel,
                                        labelTint = R.color.valencia_400
                                    ) to AddressItem.Icon.NoColorNeeded(R.drawable.status_pod_failed_fill_thick_color)
                                }
                            }
                            // `dividerVisibility` hides only the last row's divider. With three
                            // stops, indexes 0 and 1 show one and index 2 does not.
                            AddressItem(
                                primarySubtitle = address.remarks,
                                title = address.address.fullAddress,
                                titleTextColor = R.color.mine_shaft_900,
                                statusTitle = AddressItem.Text.Hide,
                                statusSubtitle = AddressItem.Text.Hide,
                                icon = proofStatusPair.second,
                                label = proofStatusPair.first,
                                badge = AddressItem.Badge.Hide,
                                banner = AddressItem.Banner.Hide,
                                action = AddressItem.Action.Arrow,
                                dividerVisibility = index != it.stops.lastIndex,
                                tooltip = AddressItem.Tooltip.NoToolTip,
                                primarySubtitleIsVisible = true,
                                takenOverText = AddressItem.Text.Hide
                            )
                        } else {
                            // The inactive row hides the subtitle, takes no action and tints the
                            // stop-type icon grey, whatever its proof status.
                            AddressItem(
                                primarySubtitle = address.remarks,
                                title = address.address.fullAddress,
                                titleTextColor = R.color.mine_shaft_600,
                                statusTitle = AddressItem.Text.Hide,
                                statusSubtitle = AddressItem.Text.Hide,
                                icon = when (address) {
                                    is BundleOrder.DropOffStop -> AddressItem.Icon.ColorNeeded(
                                        drawableId = R.drawable.maps_pin_fill_thick,
                                        colorId = R.color.nobel_500
                                    )
                                    is BundleOrder.AbstractStop -> AddressItem.Icon.ColorNeeded(
                                        drawableId = R.drawable.maps_pickup_outline_thick,
                                        colorId = R.color.nobel_500
                                    )
                                },
                                label = AddressItem.Label.Show(
                                    labelText = stringProvider.cancelLabel,
                                    labelTint = R.color.mine_shaft_700
                                ),
                                badge = AddressItem.Badge.Hide,
                                banner = AddressItem.Banner.Hide,
                                action = AddressItem.Action.None,
                                dividerVisibility = index != it.stops.lastIndex,
                                tooltip = AddressItem.Tooltip.NoToolTip,
                                primarySubtitleIsVisible = false,
                                takenOverText = AddressItem.Text.Hide
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends the price-info analytics event before emitting on the detail channel. With no stored
     * order, neither happens.
     */
    fun primaryCardActionButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.io) {
            orderStore.getOrderInfo()?.let {
                analyticsTracker.sendDescribedEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderDetailAnalyticsEvent.PriceInfoTapped("taken_order_details"),
                        it
                    )
                )
                detailClickChannel.emit(OrderInfoWrapper(it))
            }
        }
    }

    /**
     * `position` must be a valid index into the current stop list. Before the first bundle state
     * the list is null and nothing is emitted.
     */
    fun stopIsClicked(position: Int) {
        viewModelScope.launch(dispatcherProvider.io) {
            mutableStops.value?.let { stopIdChannel.emit(it[position].stopId) }
        }
    }

    /**
     * Tracking depends on the footer built at construction. When the help menu is offered, the
     * footer is `Help`; otherwise it is `Cancel` and nothing is tracked.
     */
    fun onNavigateBack() {
        // Only tracked while the help menu is offered
        if (viewState.value?.footer is SheetItem.Help) {
            navigator.trackOrderDetailView()
        }
    }

    /**
     * Only a `Close` body produces an event, `NavigateBack`. The other bodies emit nothing.
     */
    fun topAppBarLeftButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.io) {
            viewState.value?.let {
                when (it.body) {
                    SheetItem.Close -> {
                        eventChannel.emit(ViewEvent.NavigateBack)
                    }

                    is SheetItem.Help -> {

                    }

                    SheetItem.Cancel -> {

                    }
                }
            }
        }
    }

    /**
     * Builds the header from the earnings row, the formatted order id and an optional completion
     * time.
     */
    private fun createHeader(
        orderId: String,
        priceBreakdown: PriceBreakdown,
        pbDetails: PbDetails?,
        completeTime: Long?,
    ): EndpointTriple = EndpointTriple(
        third = createEarningsRow(pbDetails, priceBreakdown),
        first = TextState.Show(formatHeader(orderId)),
        second = if (completeTime == 0L || completeTime == null) TextState.Hidden
        else TextState.Show(stringProvider.formatTime(completeTime))
    )

    /**
     * Server-provided details take priority. The price breakdown is consulted only when pbDetails
     * is null, even if the details carry a blank earning text.
     */
    private fun createEarningsRow(
        pbDetails: PbDetails?,
        priceBreakdown: PriceBreakdown
    ): PriceSummaryState =
        when {
            pbDetails != null -> {
                // A blank earning text, such as "" or "  ", yields Empty, not a row with an empty
                // subtitle.
                if (!pbDetails.driverEarningText.isBlank()) {
                    PriceSummaryState.PaymentSummary(
                        iconState = IconState.HiddenIcon,
                        subtitle = pbDetails.driverEarningText,
                        trailingIconState = IconState.HiddenIcon,
                        title = DisplayText.ResourceText(R.string.order_detail_page_earning_label),
                        bannerState = PriceSummaryState.BannerState.None
                    )
                }
                else PriceSummaryState.Empty
            }
            // Without details, the earnings come from the breakdown's earnings category
            else -> priceBreakdown.categories.firstOrNull {
                // The category found here supplies only the row title. The amount comes from
                // `calculateTotal` over the whole breakdown, using the earnings-display flag from
                // config.
                it.key == PriceBreakdown.Category.Key.EARNINGS
            }?.let { category ->
                val price = priceBreakdown.calculateTotal(bizConfig.isShowEarning())
                // A total of exactly 0 yields Empty. For example, a breakdown totalling 1250
                // becomes a row whose subtitle is 1250 formatted as a commission with its currency
                // symbol.
                if (price != 0L) PriceSummaryState.PaymentSummary(
                    iconState = IconState.HiddenIcon,
                    subtitle = priceFormatter.formatDisplayWithSymbol(price, PriceType.COMMISSION),
                    trailingIconState = IconState.HiddenIcon,
                    title = DisplayText.LiteralText(category.title),
                    bannerState = PriceSummaryState.BannerState.None
                ) else PriceSummaryState.Empty
            } ?: PriceSummaryState.Empty
        }

    /**
     * One-shot events emitted on `eventChannel` for the view to act on.
     */
    sealed class ViewEvent {
        object NavigateBack : ViewEvent()
        /**
         * Holds the help-center URL after the order id has been appended.
         */
        data class ShowHelpCenter(val helpCenterLink: String) : ViewEvent()
        /**
         * Holds the pooled order's display id for opening live chat.
         */
        data class ShowLiveChat(val pooledOrderDisplayId: String) : ViewEvent()
    }

    /**
     * Offers a Help item wrapping the single support menu entry when one exists. Otherwise it
     * falls back to Cancel, which also decides whether onNavigateBack tracks.
     */
    private fun buildLeftButton(): SheetItem {
        val tooltip =
            menuItemProvider.getSupportItem()
                ?.let { SheetItem.Help(
                    text = ColoredTextState.Show(content = stringProvider.helpLabel,
                        colorResId = R.color.color_main
                    ),
                    menuItem = listOf(it)
                ) }
        return tooltip ?: SheetItem.Cancel
    }

    /**
     * Tags other than the two handled ones are ignored.
     */
    fun handleMenuItemClick(tag: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            when (tag) {
                "HELP_CENTER" -> {
                    // No event is emitted if the order is missing or the URL builder returns null.
                    orderStore.getOrderInfo()?.let {
                        OrderUrlBuilder
                            .appendOrderIdToUrl(
                                bizConfig.helpCenterUrl(),
                                it.displayId,
                                it.bizLine
                            )
                            ?.let { ViewEvent.ShowHelpCenter(it) }
                            ?.also { eventChannel.emit(it) }
                    }
                    // This tracking call sits outside the order lookup, so it runs even when no
                    // help-center event was emitted.
                    navigator.trackTakenOrderDetails()
                }
                "LIVE_CHAT" -> {
                    // `displayId` here resolves on the order info through `run`.
                    orderStore.getOrderInfo()?.run {
                        eventChannel.emit(ViewEvent.ShowLiveChat(displayId))
                    }
                    // As with the help center, tracking runs whether or not an order was found.
                    navigator.trackOrderDetailTap()
                }
            }
        }
    }
}
