/*
 * Builds the two-slot price summary for an ongoing pooled order and handles taps on its action
 * buttons. After viewIsInitialized, every non-null order from OrderInfoReader's flow becomes a
 * SlotPair in screenData. The pair is built from pbDetails when present, and otherwise from
 * priceBreakdown categories picked by pay type. A cash-edit hint banner can go only on the first
 * slot. Both button handlers read the current order, send an analytics event, and then emit an
 * OrderTakenEvent on orderTakenEvent.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.OrderDetailAnalyticsEvent
import app.driver.CoroutineContextProvider
import app.driver.PriceSummaryState
import app.driver.DisplayText
import app.driver.EventSink
import app.driver.IconState
import app.driver.OrderEventDataFiller
import app.driver.OrderInfoReader
import app.driver.OrderTakenEvent
import app.driver.PriceTransformer
import app.driver.SlotPair
import app.driver.ColoredTextState
import app.driver.ValueProvider
import app.driver.createDropOldestChannel
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.domain.price.PriceType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OngoingPriceViewModel @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val resourceProvider: ValueProvider,
    private val orderInfoHolder: OrderInfoReader,
    private val analyticsTracker: EventSink,
    private val priceFormatter: PriceTransformer
) : ViewModel() {
    /**
     * Stays null until the first non-null order has been mapped, so observers must treat null as
     * not loaded yet.
     */
    private val _screenData: MutableStateFlow<SlotPair?> = MutableStateFlow(null)
    val screenData: StateFlow<SlotPair?> = _screenData.asStateFlow()

    /**
     * One-shot events for the view. They are kept apart from screenData so a tap is not replayed
     * as state.
     */
    private val _orderTakenEvent = createDropOldestChannel<OrderTakenEvent>()
    val orderTakenEvent: SharedFlow<OrderTakenEvent> = _orderTakenEvent.asSharedFlow()

    /**
     * Nothing fills screenData until this runs. Each call launches another collector, so calling
     * it twice maps every order twice. collectLatest cancels an unfinished mapping when a newer
     * order arrives, so only the latest order's pair is written.
     */
    fun viewIsInitialized() {
        viewModelScope.launch(coroutineContextProvider.coroutineContext) {
            orderInfoHolder.orderInfoFlow().collectLatest { order ->
                order ?: return@collectLatest
                _screenData.update {
                    // The pbDetails path wins whenever pbDetails is non-null, even with an empty
                    // category list. That case yields two Empty slots and does not fall back to
                    // priceBreakdown.
                    order.pbDetails?.let { pbDetails ->
                        convertToScreenDataFromPbDetails(
                            orderUuid = order.uuid,
                            isCash = order.payType == OrderInfo.PayType.CASH,
                            pbDetails = pbDetails,
                            cashPaymentStopEditHint = order.cashPaymentStopEditHint
                        )
                    } ?: convertToScreenData(
                        orderUuid = order.uuid,
                        payType = order.payType,
                        breakdown = order.priceBreakdown,
                        cashPaymentStopEditHint = order.cashPaymentStopEditHint
                    )
                }
            }
        }
    }

    fun primaryCardActionButtonIsClicked() {
        viewModelScope.launch(coroutineContextProvider.coroutineContext) {
            emitTakenOrder()
        }
    }

    /**
     * Does the same as the primary button: both buttons lead to the same analytics event and
     * OrderTakenEvent.
     */
    fun secondaryCardActionButtonIsClicked() {
        viewModelScope.launch(coroutineContextProvider.coroutineContext) {
            emitTakenOrder()
        }
    }

    private suspend fun emitTakenOrder() {
        // Reads the current snapshot rather than the flow. With no order, the tap is dropped with
        // no analytics and no event.
        val order = orderInfoHolder.orderInfo ?: return
        // The analytics event is sent before the event is emitted, so tracking happens even if the
        // emit suspends or is cancelled.
        analyticsTracker.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                OrderDetailAnalyticsEvent.PriceInfoTapped("taken_order_details"),
                order
            )
        )
        _orderTakenEvent.emit(OrderTakenEvent(order))
    }

    private suspend fun convertToScreenDataFromPbDetails(
        orderUuid: String,
        isCash: Boolean,
        pbDetails: PbDetails,
        cashPaymentStopEditHint: String
    ): SlotPair {
        // With no categories both slots are Empty and the flag is false.
        if (pbDetails.categories.isEmpty()) {
            return SlotPair(PriceSummaryState.Empty, PriceSummaryState.Empty, false)
        }
        // Only the first two categories are used: index 0 feeds the first slot and index 1 the
        // second; any others are ignored.
        val firstScope = pbDetails.categories.first()
        val firstPriceType = firstScope.toFirstPriceState(
            orderUuid,
            cashPaymentStopEditHint,
            isCash
        )
        val secondPriceType = pbDetails.toSecondPriceState(isCash)

        // The flag is true only when both slots are PaymentSummary. For example, categories
        // [SETTLE_WITH_CUSTOMER, DEDUCTIONS] give a second slot of Empty, so the flag is false.
        return SlotPair(
            firstPriceType,
            secondPriceType,
            firstPriceType is PriceSummaryState.PaymentSummary && secondPriceType is PriceSummaryState.PaymentSummary
        )
    }

    private suspend fun PbDetails.Category.toFirstPriceState(
        orderUuid: String,
        cashPaymentStopEditHint: String,
        isCash: Boolean
    ): PriceSummaryState {
        if (key == PbDetails.Category.Key.DEDUCTIONS) {
            // Deductions are not shown in the first section
            return PriceSummaryState.Empty
        }

        // The banner shows only when fetchValue's result differs from this order's uuid, the hint
        // is not blank, and the order is cash. If any one fails, the result is BannerState.None.
        val bannerState = with(resourceProvider.fetchValue()) {
            if (this != orderUuid && cashPaymentStopEditHint.isNotBlank() && isCash) {
                PriceSummaryState.BannerState.Content2(
                    message = ColoredTextState.Show(content = cashPaymentStopEditHint,
                        colorResId = R.color.mine_shaft_900
                    ),
                    tertiaryText = ColoredTextState.HiddenToast,
                    containerColorId = R.color.secondary_050,
                    primaryIconState = IconState.DrawableColorIcon(
                        drawableId = R.drawable.content_info_outline_thick,
                        colorResId = R.color.nobel_700
                    ),
                    secondaryIconState = IconState.DrawableColorIcon(
                        drawableId = R.drawable.content_closeb_outline_thick,
                        colorResId = R.color.nobel_700
                    )
                )
            } else {
                PriceSummaryState.BannerState.None
            }
        }
        // A blank subtotal makes the slot Empty. Any banner computed above is then dropped with
        // it.
        return if (displaySubtotal.isNotBlank()) {
            PriceSummaryState.PaymentSummary(
                iconState = key.toPriceIconState(isCash),
                subtitle = displaySubtotal,
                trailingIconState = IconState.HiddenIcon,
                title = DisplayText.LiteralText(title),
                bannerState = bannerState
            )
        } else {
            PriceSummaryState.Empty
        }
    }

    /**
     * Unlike the first slot, this one never carries a banner. It also does not check for a blank
     * displaySubtotal, so a blank subtotal still yields a PaymentSummary.
     */
    private fun PbDetails.toSecondPriceState(
        isCash: Boolean
    ): PriceSummaryState {
        return if (categories.size > 1) {
            val secondScope = categories[1]
            // Deductions are not shown in the second section
            if (secondScope.key == PbDetails.Category.Key.DEDUCTIONS) {
                PriceSummaryState.Empty
            } else {
                PriceSummaryState.PaymentSummary(
                    iconState = secondScope.key.toPriceIconState(isCash),
                    subtitle = secondScope.displaySubtotal,
                    trailingIconState = IconState.HiddenIcon,
                    title = DisplayText.LiteralText(secondScope.title),
                    bannerState = PriceSummaryState.BannerState.None
                )
            }
        } else {
            PriceSummaryState.Empty
        }
    }

    /**
     * The when covers every key without an else branch. Only SETTLE_WITH_CUSTOMER depends on
     * isCash, showing a cash icon for cash and a handshake icon otherwise. RECEIVED_BY_CREDIT
     * shows a wallet, and the other keys show no icon.
     */
    private fun PbDetails.Category.Key.toPriceIconState(isCash: Boolean): IconState {
        return when (this) {
            PbDetails.Category.Key.UNKNOWN -> IconState.HiddenIcon

            PbDetails.Category.Key.PAID_BY_CASH -> {
                IconState.HiddenIcon
            }

            PbDetails.Category.Key.SETTLE_WITH_CUSTOMER -> {
                if (isCash) {
                    IconState.DrawableColorIcon(
                        drawableId = R.drawable.payments_cash_outline_thick,
                        colorResId = R.color.nobel_700
                    )
                } else {
                    IconState.DrawableColorIcon(
                        drawableId = R.drawable.content_handshake_outline_thick,
                        colorResId = R.color.nobel_700
                    )
                }
            }

            PbDetails.Category.Key.RECEIVED_BY_CREDIT -> {
                IconState.DrawableColorIcon(
                    drawableId = R.drawable.payments_wallet_outline_thick,
                    colorResId = R.color.nobel_700
                )
            }

            PbDetails.Category.Key.DEDUCTIONS -> {
                IconState.HiddenIcon
            }
        }
    }

    /**
     * Fallback used only when pbDetails is null. It reads raw minor-unit subtotals and formats
     * them itself.
     */
    private suspend fun convertToScreenData(
        orderUuid: String,
        payType: OrderInfo.PayType,
        breakdown: PriceBreakdown,
        cashPaymentStopEditHint: String
    ): SlotPair {
        // A subtotal left at 0 makes that slot Empty below, so a missing category or an unhandled
        // pay type hides the slot.
        var firstPaymentSubtotal = 0L
        var firstPaymentCategoryTitle = ""
        var firstPaymentCategoryIconState: IconState = IconState.HiddenIcon
        var secondPaymentSubtotal = 0L
        var secondPaymentCategoryTitle = ""
        // The second slot always uses the wallet icon, whatever the pay type.
        var secondPaymentCategoryIconState: IconState = IconState.DrawableColorIcon(
            drawableId = R.drawable.payments_wallet_outline_thick,
            colorResId = R.color.nobel_700
        )

        // Only CASH and UNKNOWN fill in values. Any other pay type leaves both subtotals at 0, so
        // both slots are Empty and the flag is false.
        when (payType) {
            OrderInfo.PayType.CASH -> {
                // firstOrNull takes the first category with a matching key; later duplicates of
                // that key are ignored.
                breakdown.categories.firstOrNull {
                    it.key == PriceBreakdown.Category.Key.COLLECT_CASH
                }?.let {
                    firstPaymentSubtotal = it.subTotal
                    firstPaymentCategoryTitle = it.title
                }

                breakdown.categories.firstOrNull {
                    it.key == PriceBreakdown.Category.Key.RECEIVE_BY_CREDIT
                }?.let {
                    secondPaymentSubtotal = it.subTotal
                    secondPaymentCategoryTitle = it.title
                }

                // The icon is set even when no COLLECT_CASH category was found. That is harmless
                // because the subtotal then stays 0 and the slot is Empty.
                firstPaymentCategoryIconState = IconState.DrawableColorIcon(
                    drawableId = R.drawable.payments_cash_outline_thick,
                    colorResId = R.color.color_main
                )
            }

            // For UNKNOWN pay type the pair is settle-with-customer and paid-by-credit, with a
            // handshake icon in the first slot.
            OrderInfo.PayType.UNKNOWN -> {
                breakdown.categories.firstOrNull {
                    it.key == PriceBreakdown.Category.Key.SETTLE_WITH_CUSTOMER
                }?.let {
                    firstPaymentSubtotal = it.subTotal
                    firstPaymentCategoryTitle = it.title
                }

                breakdown.categories.firstOrNull {
                    it.key == PriceBreakdown.Category.Key.PAID_BY_CREDIT
                }?.let {
                    secondPaymentSubtotal = it.subTotal
                    secondPaymentCategoryTitle = it.title
                }

                firstPaymentCategoryIconState = IconState.DrawableColorIcon(
                    drawableId = R.drawable.content_handshake_outline_thick,
                    colorResId = R.color.color_main
                )
            }

            else -> {
                // Ignore other types
            }
        }

        val bannerState = with(resourceProvider.fetchValue()) {
            // Same banner rule as the pbDetails path, with cash tested directly against payType
            // here.
            if (this != orderUuid && cashPaymentStopEditHint.isNotBlank() && payType == OrderInfo.PayType.CASH) {
                PriceSummaryState.BannerState.Content2(
                    message = ColoredTextState.Show(content = cashPaymentStopEditHint,
                        colorResId = R.color.mine_shaft_900
                    ),
                    tertiaryText = ColoredTextState.HiddenToast,
                    containerColorId = R.color.secondary_050,
                    primaryIconState = IconState.DrawableColorIcon(
                        drawableId = R.drawable.content_info_outline_thick,
                        colorResId = R.color.nobel_700
                    ),
                    secondaryIconState = IconState.DrawableColorIcon(
                        drawableId = R.drawable.content_closeb_outline_thick,
                        colorResId = R.color.nobel_700
                    )
                )
            } else {
                PriceSummaryState.BannerState.None
            }
        }
        // Only exactly 0 hides the slot; any other value, negative included, is formatted and
        // shown. For example, a subTotal of 1250 minor units is passed to formatDisplayWithSymbol
        // as a COMMISSION price.
        val firstPaymentState = if (firstPaymentSubtotal == 0L) {
            PriceSummaryState.Empty
        } else {
            PriceSummaryState.PaymentSummary(
                iconState = firstPaymentCategoryIconState,
                subtitle = priceFormatter.formatDisplayWithSymbol(
                    minorUnits = firstPaymentSubtotal,
                    priceType = PriceType.COMMISSION
                ),
                trailingIconState = IconState.HiddenIcon,
                title = DisplayText.LiteralText(
                    text = firstPaymentCategoryTitle
                ),
                bannerState = bannerState
            )
        }
        // The second slot follows the same zero rule but never gets the banner.
        val secondPaymentState = if (secondPaymentSubtotal == 0L) {
            PriceSummaryState.Empty
        } else {
            PriceSummaryState.PaymentSummary(
                iconState = secondPaymentCategoryIconState,
                subtitle = priceFormatter.formatDisplayWithSymbol(
                    minorUnits = secondPaymentSubtotal,
                    priceType = PriceType.COMMISSION
                ),
                trailingIconState = IconState.HiddenIcon,
                title = DisplayText.LiteralText(
                    text = secondPaymentCategoryTitle
                ),
                bannerState = PriceSummaryState.BannerState.None
            )
        }

        // The flag is true only when both slots were filled. For example, CASH with COLLECT_CASH
        // at 500 and no RECEIVE_BY_CREDIT leaves the second slot Empty, so the flag is false.
        return SlotPair(
            firstPaymentState,
            secondPaymentState,
            firstPaymentState is PriceSummaryState.PaymentSummary && secondPaymentState is PriceSummaryState.PaymentSummary
        )
    }
}
