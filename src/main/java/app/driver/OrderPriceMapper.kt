/*
 * Turns an order's pricing inputs into the price data shown on the order card: the amount text,
 * the payment label, the high-price and negotiable flags, and the pay-methods click callback.
 * forPriceArgument uses the earning text and label already present in PbDetails.
 * forBreakdownArgument instead sums the breakdown categories and builds either a metered or a
 * split price string. Both entry points map CASH to the card's CASH type and every other pay type
 * to CREDIT. Amount formatting goes to the injected PriceTransformer, and fixed text comes from
 * Context string resources.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.domain.price.PriceType
import java.math.RoundingMode

/**
 * Maps order pricing data (price breakdowns and earning details) into the
 * [PickUpStaticInfoUI.OrderPriceData] used by the order card.
 */
class OrderPriceMapper @Inject constructor(
    private val context: Context,
    private val priceFormatter: PriceTransformer
) {
    data class PriceArgument(
        val pbDetails: PbDetails,
        val payType: OrderInfo.PayType,
        val isHighPrice: Boolean,
        val userNegotiable: Boolean
    )

    data class Argument(
        val priceBreakdown: PriceBreakdown,
        val payType: OrderInfo.PayType,
        val isHighPrice: Boolean,
        val userNegotiable: Boolean,
        val isMetered: Boolean
    )

    fun forPriceArgument(
        argument: PriceArgument,
        payMethodsClick: () -> Unit
    ): PickUpStaticInfoUI.OrderPriceData {
        /**
         * A non-empty orderEarningLabel is used as-is; an empty one falls back to the cash or
         * credit resource label.
         */
        val priceDisplay = argument.pbDetails.orderEarningLabel.ifEmpty { payTypeLabel(argument.payType) }
        return PickUpStaticInfoUI.OrderPriceData(
            argument.isHighPrice,
            if (argument.payType == OrderInfo.PayType.CASH) PickUpStaticInfoUI.OrderPriceData.PayType.CASH else PickUpStaticInfoUI.OrderPriceData.PayType.CREDIT,
            argument.userNegotiable,
            argument.pbDetails.orderEarningText,
            priceDisplay,
            payMethodsClick
        )
    }

    fun forBreakdownArgument(
        argument: Argument,
        payMethodsClick: () -> Unit
    ): PickUpStaticInfoUI.OrderPriceData {
        // Only the first category with the ORDER_VALUE key counts, and a missing category
        // contributes 0.
        val orderValue =
            argument.priceBreakdown.categories.find { it.key == PriceBreakdown.Category.Key.ORDER_VALUE }?.subTotal
                ?: 0L
        val orderIncentive =
            argument.priceBreakdown.categories.find { it.key == PriceBreakdown.Category.Key.ORDER_INCENTIVE }?.subTotal
                ?: 0L
        // Metered orders show one combined amount with metered labels, while other orders show
        // value and incentive separately next to the pay-type label.
        val (priceDisplay, payLabelDisplay) = if (argument.isMetered) {
            buildMeteredPrice(orderValue, orderIncentive)
        } else {
            buildSplitPrice(argument.payType, orderValue, orderIncentive)
        }
        return PickUpStaticInfoUI.OrderPriceData(
            argument.isHighPrice,
            if (argument.payType == OrderInfo.PayType.CASH) PickUpStaticInfoUI.OrderPriceData.PayType.CASH else PickUpStaticInfoUI.OrderPriceData.PayType.CREDIT,
            argument.userNegotiable,
            priceDisplay,
            payLabelDisplay,
            payMethodsClick
        )
    }

    private fun buildMeteredPrice(orderValue: Long, orderIncentive: Long): Pair<String, String> {
        // For example, a value of 1000 and an incentive of 200 give 1200, which is inserted into
        // the metered template.
        val totalWithIncentive = orderValue + orderIncentive
        // A total of zero or less, including when both categories are missing, switches to the
        // metered-only text, which has no amount.
        return if (totalWithIncentive > 0) {
            Pair(
                String.format(
                    context.getString(R.string.price_display_metered),
                    formatPrice(totalWithIncentive)
                ),
                context.getString(R.string.price_display_metered_label)
            )
        } else {
            Pair(
                context.getString(R.string.price_display_metered_only),
                context.getString(R.string.price_display_metered_only_label)
            )
        }
    }

    private fun buildSplitPrice(
        payType: OrderInfo.PayType,
        orderValue: Long,
        orderIncentive: Long
    ): Pair<String, String> {
        // The incentive appears only when it is positive, giving "value + incentive", where the
        // incentive goes through formatDisplay rather than formatDisplayWithSymbol. A zero or
        // negative incentive shows the value alone.
        val priceDisplay = if (orderIncentive > 0) {
            "${formatPrice(orderValue)} + ${formatIncentive(orderIncentive)}"
        } else {
            formatPrice(orderValue)
        }
        return Pair(priceDisplay, payTypeLabel(payType))
    }

    /**
     * Both formatters use PriceType.NORMAL with HALF_EVEN rounding, so value and incentive are
     * rounded alike.
     */
    private fun formatPrice(amount: Long): String =
        priceFormatter.formatDisplayWithSymbol(
            amount,
            PriceType.NORMAL,
            RoundingMode.HALF_EVEN
        )

    private fun formatIncentive(amount: Long): String =
        priceFormatter.formatDisplay(
            amount,
            PriceType.NORMAL,
            RoundingMode.HALF_EVEN
        )

    /**
     * Any pay type other than CASH gets the credit label.
     */
    private fun payTypeLabel(payType: OrderInfo.PayType): String =
        if (payType == OrderInfo.PayType.CASH) {
            context.getString(R.string.order_detail_payment_cash)
        } else {
            context.getString(R.string.order_detail_payment_credit)
        }
}
