/*
 * Turns order pricing data into the two-card State (top content, bottom content and a click
 * handler) used by the in-progress price view. There are two entry points: createPriceState takes
 * PbDetails categories in list order, and createFromInput picks PriceBreakdown categories by key,
 * depending on pay type and metering. Both use buildTollFeeState. Both give the negotiable flag,
 * info icon and toll fee banner to the bottom card only when the top card is hidden, except the
 * metered path, whose bottom card never gets them. Blank or zero amounts usually produce hidden
 * cards rather than errors.
 */
package app.driver

import android.content.Context
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView.State
import com.garterio.global.driver.common.entity.OrderInfo.PayType
import com.garterio.global.driver.common.entity.OrderInfo.Status
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.common.entity.PriceBreakdown.Category
import com.garterio.global.driver.domain.price.PriceType
import javax.inject.Inject

/**
 * Context is used only to read string resources for metered labels, and priceFormatter turns every
 * numeric subtotal in the PriceBreakdown path into display text.
 */
class PriceStateMapper @Inject constructor(
    private val context: Context,
    private val priceFormatter: PriceTransformer
) {

    // region PbDetails

    data class PriceInput(
        val orderStatus: Status,
        val isMetered: Boolean,
        val isCashOrder: Boolean,
        val pbDetails: PbDetails,
        val cashPaymentStopEditHint: String,
        val specialRequestTollFeeText: String,
        val showInfoIcon: State.InfoIcon,
        val showCashPaymentStopEdit: Boolean,
        val userNegotiable: Boolean,
        val onPlusClickListener: () -> Unit,
        val stopEditBannerCloseBtnClickListener: () -> Unit
    )

    /**
     * Maps the first non-deduction category to the top card and the second to the bottom card, and
     * ignores any further categories. For example, [DEDUCTIONS, SETTLE_WITH_CUSTOMER,
     * RECEIVED_BY_CREDIT] gives top=SETTLE_WITH_CUSTOMER and bottom=RECEIVED_BY_CREDIT.
     */
    fun createPriceState(input: PriceInput): State {
        /**
         * Filtering before indexing means categories[0] and categories[1] below always refer to
         * non-deduction entries.
         */
        val categories = input.pbDetails.categories.filter { it.key != PbDetails.Category.Key.DEDUCTIONS }

        /**
         * With nothing left to show, both cards are hidden, but the plus click handler is still
         * attached.
         */
        if (categories.isEmpty()) {
            return State(
                top = State.TopContent.TopHidden,
                bottom = State.BottomContent.BottomHidden,
                onClick = input.onPlusClickListener
            )
        }

        /**
         * The toll fee banner is computed once and passed on to whichever card ends up carrying
         * it.
         */
        val tollFeeShow = buildTollFeeState(
            orderStatus = input.orderStatus,
            specialRequestTollFeeText = input.specialRequestTollFeeText
        )

        val topFirst = buildFirstCardItem(
            category = categories[0],
            FirstCardInput(
                orderEarningLabel = input.pbDetails.orderEarningLabel,
                isCashOrder = input.isCashOrder,
                cashPaymentStopEditHint = input.cashPaymentStopEditHint,
                showCashPaymentStopEdit = input.showCashPaymentStopEdit,
                userNegotiable = input.userNegotiable,
                showInfoIcon = input.showInfoIcon,
                tollFeeBanner = tollFeeShow,
                stopEditBannerCloseBtnClickListener = input.stopEditBannerCloseBtnClickListener
            )
        )

        val bottomSecond = if (categories.size > 1) {
            // A shown first card already carries the negotiable flag, info icon and toll fee banner
            val topIsShow = topFirst is State.TopContent.Show
            // If the top card was hidden because its displaySubtotal is blank, the bottom card
            // inherits the input's flag, icon and banner, so they still appear exactly once.
            val (topUserNegotiable, topShowInfoIcon, topTollFeeShow) = if (topIsShow) {
                Triple(false, State.InfoIcon.InfoIconHidden, State.TollFee.TollFeeHidden)
            } else {
                Triple(input.userNegotiable, input.showInfoIcon, tollFeeShow)
            }
            buildSecondCardItem(
                category = categories[1],
                SecondCardInput(
                    isCashOrder = input.isCashOrder,
                    userNegotiable = topUserNegotiable,
                    showInfoIcon = topShowInfoIcon,
                    tollFeeBanner = topTollFeeShow
                )
            )
        } else {
            // A single remaining category leaves the bottom card hidden.
            State.BottomContent.BottomHidden
        }

        return State(
            top = topFirst,
            bottom = bottomSecond,
            onClick = input.onPlusClickListener
        )
    }

    private data class FirstCardInput(
        val orderEarningLabel: String,
        val isCashOrder: Boolean,
        val cashPaymentStopEditHint: String,
        val showCashPaymentStopEdit: Boolean,
        val userNegotiable: Boolean,
        val showInfoIcon: State.InfoIcon,
        val tollFeeBanner: State.TollFee,
        val stopEditBannerCloseBtnClickListener: () -> Unit
    )

    /**
     * Returns TopHidden for a deduction key or a blank displaySubtotal. Otherwise it builds a
     * shown card whose stop-edit detail appears only for cash orders with the flag on and a
     * non-blank hint.
     */
    private fun buildFirstCardItem(
        category: PbDetails.Category,
        input: FirstCardInput
    ): State.TopContent {
        if (category.key == PbDetails.Category.Key.DEDUCTIONS) return State.TopContent.TopHidden
        /**
         * The hint becomes null when any of the three conditions fails, and the null maps to
         * DetailHidden further down.
         */
        val cashPaymentHint = input.takeIf { input.isCashOrder && input.showCashPaymentStopEdit && input.cashPaymentStopEditHint.isNotBlank() }
            ?.cashPaymentStopEditHint
        if (category.displaySubtotal.isBlank()) return State.TopContent.TopHidden
        val icon = iconForKey(category.key, input.isCashOrder)
        /**
         * ifEmpty falls back only on an empty label, so an orderEarningLabel of "" uses
         * category.title, but a label of spaces is kept as it is.
         */
        val title = input.orderEarningLabel.ifEmpty { category.title }
        return State.TopContent.Show(
            icon = icon,
            label = title,
            value = category.displaySubtotal,
            userNegotiable = input.userNegotiable,
            showInfoIcon = input.showInfoIcon,
            paymentStopEditHint = cashPaymentHint?.let {
                State.TopContent.TopDetail.Show(
                    hint = it,
                    closeBtnOnClickListener = input.stopEditBannerCloseBtnClickListener
                )
            } ?: State.TopContent.TopDetail.DetailHidden,
            tollFeeBanner = input.tollFeeBanner
        )
    }

    private data class SecondCardInput(
        val isCashOrder: Boolean,
        val userNegotiable: Boolean,
        val showInfoIcon: State.InfoIcon,
        val tollFeeBanner: State.TollFee
    )

    /**
     * Follows the same hiding rules as the first card, but has no stop-edit slot and always uses
     * the category's own title as the label.
     */
    private fun buildSecondCardItem(
        category: PbDetails.Category,
        input: SecondCardInput
    ): State.BottomContent {
        if (category.key == PbDetails.Category.Key.DEDUCTIONS) return State.BottomContent.BottomHidden
        if (category.displaySubtotal.isBlank()) return State.BottomContent.BottomHidden
        val icon = iconForKey(
            key = category.key,
            isCashOrder = input.isCashOrder
        )
        return State.BottomContent.Show(
            icon = icon,
            label = category.title,
            value = category.displaySubtotal,
            userNegotiable = input.userNegotiable,
            showInfoIcon = input.showInfoIcon,
            tollFeeBanner = input.tollFeeBanner
        )
    }

    /**
     * Shows the banner only when the status is one of the five listed and the text has
     * non-whitespace content. For example, ON_GOING with "" gives TollFeeHidden, and any other
     * status gives TollFeeHidden whatever the text.
     */
    private fun buildTollFeeState(
        orderStatus: Status,
        specialRequestTollFeeText: String
    ): State.TollFee {
        return if (orderStatus in listOf(
                Status.ON_GOING,
                Status.ORDER_LOADED,
                Status.ORDER_ON_LOADING,
                Status.ORDER_ON_UNLOADING,
                Status.DRIVER_COMPLETED
            ) && specialRequestTollFeeText.isNotBlank()
        ) {
            State.TollFee.Show(
                label = specialRequestTollFeeText
            )
        } else {
            State.TollFee.TollFeeHidden
        }
    }

    /**
     * SETTLE_WITH_CUSTOMER is the only key whose icon depends on the cash flag. With no else
     * branch, this when must cover every Key, so a new Key needs a mapping here before the code
     * compiles.
     */
    private fun iconForKey(key: PbDetails.Category.Key, isCashOrder: Boolean): State.Icon {
        return when (key) {
            PbDetails.Category.Key.PAID_BY_CASH -> State.Icon.UNKNOWN
            PbDetails.Category.Key.SETTLE_WITH_CUSTOMER -> if (isCashOrder) State.Icon.CASH else State.Icon.HANDSHAKE
            PbDetails.Category.Key.RECEIVED_BY_CREDIT -> State.Icon.WALLET
            PbDetails.Category.Key.DEDUCTIONS -> State.Icon.UNKNOWN
            PbDetails.Category.Key.UNKNOWN -> State.Icon.UNKNOWN
        }
    }

    // endregion

    // region PriceBreakdown

    data class Input(
        val orderStatus: Status,
        val payType: PayType,
        val isMetered: Boolean,
        val priceBreakdown: PriceBreakdown,
        val cashPaymentStopEditHint: String,
        val specialRequestTollFeeText: String,
        val showInfoIcon: State.InfoIcon,
        val showCashPaymentStopEdit: Boolean,
        val userNegotiable: Boolean,
        val onPlusClickListener: () -> Unit,
        val stopEditBannerCloseBtnClickListener: () -> Unit
    )

    /**
     * Pay type selects the keys: CASH reads COLLECT_CASH for the top card and RECEIVE_BY_CREDIT
     * for the bottom card, and any other pay type reads SETTLE_WITH_CUSTOMER and PAID_BY_CREDIT.
     * Metering then selects which pair builder runs.
     */
    fun createFromInput(input: Input): State {
        val (topKey, bottomKey) = when (input.payType) {
            PayType.CASH -> Category.Key.COLLECT_CASH to Category.Key.RECEIVE_BY_CREDIT
            else -> Category.Key.SETTLE_WITH_CUSTOMER to Category.Key.PAID_BY_CREDIT
        }

        /**
         * Only the flag is checked here, so a blank hint still passes through and is filtered
         * later by the item builders.
         */
        val cashPaymentHint = if (input.showCashPaymentStopEdit) input.cashPaymentStopEditHint else null
        val tollFee = buildTollFeeState(
            orderStatus = input.orderStatus,
            specialRequestTollFeeText = input.specialRequestTollFeeText
        )

        /**
         * Metered orders go through buildCashPair whatever the pay type, and all other orders go
         * through buildNonCashPair.
         */
        val (top, bottom) = if (input.isMetered) {
            buildCashPair(input, topKey, bottomKey, cashPaymentHint, tollFee, input.stopEditBannerCloseBtnClickListener)
        } else {
            buildNonCashPair(input, topKey, bottomKey, cashPaymentHint, tollFee, input.stopEditBannerCloseBtnClickListener)
        }

        return State(
            top = top,
            bottom = bottom,
            onClick = input.onPlusClickListener
        )
    }

    /**
     * buildMeteredItem never returns TopHidden, so here the top card is hidden only when no
     * category carries topKey. The bottom card never receives the negotiable flag, info icon or
     * toll fee, even when the top card is hidden.
     */
    private fun buildCashPair(
        input: Input,
        topKey: Category.Key,
        bottomKey: Category.Key,
        cashPaymentHint: String?,
        tollFee: State.TollFee,
        onClick: () -> Unit
    ): Pair<State.TopContent, State.BottomContent> {
        // firstOrNull means only the first category with a matching key is used, and later
        // duplicates are ignored.
        val top = input.priceBreakdown.categories
            .firstOrNull { it.key == topKey }
            ?.let { buildMeteredItem(it, input.userNegotiable, input.showInfoIcon, cashPaymentHint, tollFee, onClick) }
            ?: State.TopContent.TopHidden

        val bottom = input.priceBreakdown.categories
            .firstOrNull { it.key == bottomKey }
            ?.let { buildWalletItem(it, false, State.InfoIcon.InfoIconHidden, State.TollFee.TollFeeHidden) }
            ?: State.BottomContent.BottomHidden

        return top to bottom
    }

    /**
     * Unlike the metered pair, the top card here can be hidden by a zero subtotal, and the bottom
     * card then takes over the flag, icon and banner.
     */
    private fun buildNonCashPair(
        input: Input,
        topKey: Category.Key,
        bottomKey: Category.Key,
        cashPaymentHint: String?,
        tollFee: State.TollFee,
        onClick: () -> Unit
    ): Pair<State.TopContent, State.BottomContent> {
        // True only for PayType.CASH. It selects the CASH icon and is the only case that allows
        // the stop-edit hint on the top card.
        val isTopCash = input.payType == PayType.CASH

        val top = input.priceBreakdown.categories
            .firstOrNull { it.key == topKey }
            ?.let { category ->
                buildNonMeteredItem(
                    category = category,
                    isCash = isTopCash,
                    userNegotiable = input.userNegotiable,
                    showInfoIcon = input.showInfoIcon,
                    cashPaymentHint = cashPaymentHint,
                    tollFeeShow = tollFee,
                    onClick = onClick
                )
            }
            ?: State.TopContent.TopHidden

        // This is the same handoff rule as in createPriceState: once a top card is shown, the
        // bottom card gets false, InfoIconHidden and TollFeeHidden.
        val topIsShow = top is State.TopContent.Show
        val bottom = input.priceBreakdown.categories
            .firstOrNull { it.key == bottomKey }
            ?.let { category ->
                buildWalletItem(
                    category = category,
                    userNegotiable = if (topIsShow) false else input.userNegotiable,
                    showInfoIcon = if (topIsShow) State.InfoIcon.InfoIconHidden else input.showInfoIcon,
                    tollFeeBanner = if (topIsShow) State.TollFee.TollFeeHidden else tollFee
                )
            }
            ?: State.BottomContent.BottomHidden

        return top to bottom
    }

    /**
     * Always shows a card with the CASH icon. A zero subtotal replaces the amount with the
     * metered-only text and label. Any other value, including a negative one, is formatted and
     * inserted into the metered template.
     */
    private fun buildMeteredItem(
        category: Category,
        userNegotiable: Boolean,
        showInfoIcon: State.InfoIcon,
        cashPaymentHint: String?,
        tollFeeShow: State.TollFee,
        onClick: () -> Unit
    ): State.TopContent {
        // For example, subTotal 0 uses price_display_metered_only and its label, and subTotal 1500
        // is formatted by priceFormatter and then placed into price_display_metered.
        val (price, title) = if (category.subTotal == 0L) {
            context.getString(R.string.price_display_metered_only) to
                context.getString(R.string.price_display_metered_only_label)
        } else {
            val formatted = priceFormatter.formatDisplayWithSymbol(category.subTotal, PriceType.COMMISSION)
            String.format(context.getString(R.string.price_display_metered), formatted) to
                context.getString(R.string.price_display_metered_label)
        }

        return State.TopContent.Show(
            icon = State.Icon.CASH,
            label = title,
            value = price,
            userNegotiable = userNegotiable,
            showInfoIcon = showInfoIcon,
            paymentStopEditHint = cashPaymentHint?.takeIf { it.isNotBlank() }?.let {
                // Here the hint depends only on being non-null and non-blank, with no pay type
                // check.
                State.TopContent.TopDetail.Show(hint = it, closeBtnOnClickListener = onClick)
            } ?: State.TopContent.TopDetail.DetailHidden,
            tollFeeBanner = tollFeeShow
        )
    }

    /**
     * A zero subtotal hides this card, unlike the metered card, which shows placeholder text.
     */
    private fun buildNonMeteredItem(
        category: Category,
        isCash: Boolean,
        userNegotiable: Boolean,
        showInfoIcon: State.InfoIcon,
        cashPaymentHint: String?,
        tollFeeShow: State.TollFee,
        onClick: () -> Unit
    ): State.TopContent {
        if (category.subTotal == 0L) return State.TopContent.TopHidden

        val icon = if (isCash) State.Icon.CASH else State.Icon.HANDSHAKE
        val formattedPrice = priceFormatter.formatDisplayWithSymbol(category.subTotal, PriceType.COMMISSION)

        return State.TopContent.Show(
            icon = icon,
            label = category.title,
            value = formattedPrice,
            userNegotiable = userNegotiable,
            showInfoIcon = showInfoIcon,
            paymentStopEditHint = if (isCash && cashPaymentHint != null && cashPaymentHint.isNotBlank()) {
                State.TopContent.TopDetail.Show(hint = cashPaymentHint, closeBtnOnClickListener = onClick)
            } else {
                State.TopContent.TopDetail.DetailHidden
            },
            tollFeeBanner = tollFeeShow
        )
    }

    /**
     * Hides the bottom card on a zero subtotal. Otherwise it always uses the WALLET icon and the
     * category's title, with the subtotal formatted by priceFormatter.
     */
    private fun buildWalletItem(
        category: Category,
        userNegotiable: Boolean,
        showInfoIcon: State.InfoIcon,
        tollFeeBanner: State.TollFee
    ): State.BottomContent {
        if (category.subTotal == 0L) return State.BottomContent.BottomHidden

        val formattedPrice = priceFormatter.formatDisplayWithSymbol(category.subTotal, PriceType.COMMISSION)
        return State.BottomContent.Show(
            icon = State.Icon.WALLET,
            label = category.title,
            value = formattedPrice,
            userNegotiable = userNegotiable,
            showInfoIcon = showInfoIcon,
            tollFeeBanner = tollFeeBanner
        )
    }

    // endregion
}
