package app.driver

import android.content.Context
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem
import com.garterio.driver.module_home.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.domain.price.PriceType
import java.math.RoundingMode
import javax.inject.Inject

class OrderPricingFormatter @Inject constructor(
    private val context: Context,
    private val priceFormatter: PriceTransformer,
    private val addressDeduplicator: OrderConfigHolder,
    private val priceMapper: OrderBadgesBuilder
) {


    fun buildItems(
        data: List<OrderInfo>,
        removeTopMargin: Boolean
    ): List<OrderHallOrderItem> = buildList(data.size) {
        // Cleared after the first zero-price order, so at most one item gets the placeholder.
        var top = true

        data.forEach { order ->

            val isZeroPrice = order.brokeragePrice == 0L

            // Needs a zero brokerage price and removeTopMargin false; later zero-price orders get
            // no placeholder.
            val normalOrder =
                removeTopMargin.not() && top && isZeroPrice

            if (normalOrder) top = false

            add(
                OrderHallOrderItem(
                    orderInfo = order,
                    isUrgent = normalOrder,
                    fareFormat = priceMapper.buildBadgeState(order),
                    priceState = buildPriceState(order, isZeroPrice),
                    orderAction = if (order.orderFlowType == OrderInfo.OrderFlowType.POOLED_ORDER) {
                        // Pooled orders are deduplicated before counting. The count is addresses
                        // beyond the first two: 5 give CountState(3), 2 or fewer give EmptyState.
                        addressDeduplicator.dedupePickUpAddresses(order.addrInfo)
                    } else {
                        order.addrInfo
                    }.let { addresses ->
                        (addresses.size - 2)
                            .takeIf { it > 0 }?.let { ListState.CountState(it) }
                            ?: ListState.EmptyState
                    }
                )
            )
        }

    }

    private fun buildPriceState(
        order: OrderInfo,
        isZeroPrice: Boolean
    ): OrderHallOrderItem.PriceState {
        // Earning text from pbDetails wins; otherwise the text is built from the price breakdown.
        val priceText = order.pbDetails?.orderEarningText ?: buildPriceText(order)
        // Blank text hides the price rather than showing an empty label.
        return if (priceText.isNotBlank()) {
            OrderHallOrderItem.PriceState.Show(
                priceData = OrderHallOrderItem.PriceState.Show.PriceData(
                    value = priceText,
                    type = if (order.payType == OrderInfo.PayType.CASH) {
                        // Any pay type other than CASH is shown as WALLET.
                        OrderHallOrderItem.PriceState.Show.PriceData.Type.CASH
                    } else {
                        OrderHallOrderItem.PriceState.Show.PriceData.Type.WALLET
                    },
                    isHighPrice = order.isHighPrice,
                    isCommissionFree = isZeroPrice,
                )
            )
        } else {
            OrderHallOrderItem.PriceState.PriceHidden
        }
    }

    private fun buildPriceText(orderInfo: OrderInfo): String {
        // A missing category counts as 0.
        val addressPrice = orderInfo.priceBreakdown.categories
            .firstOrNull { it.key == PriceBreakdown.Category.Key.ORDER_VALUE }
            ?.subTotal ?: 0L

        val surchargePrice = orderInfo.priceBreakdown.categories
            .firstOrNull { it.key == PriceBreakdown.Category.Key.ORDER_INCENTIVE }
            ?.subTotal ?: 0L

        // Metered rides show the sum of both categories, e.g. 80 + 20 shows 100 in the metered
        // string; a zero sum shows the metered-only text.
        if (orderInfo.isRideHailingCashMetered) {
            val total = (addressPrice + surchargePrice)
            return if (total > 0L) {
                String.format(
                    context.getString(R.string.price_display_metered),
                    formatPrice(total)
                )
            } else {
                context.getString(R.string.price_display_metered_only)
            }
        }

        // The surcharge appears only when positive and goes through formatDisplay, not the
        // with-symbol formatter.
        val text = if (surchargePrice > 0L) {
            "${formatPrice(addressPrice)} + ${formatSurcharge(surchargePrice)}"
        } else {
            formatPrice(addressPrice)
        }

        return text
    }

    /**
     * Both formatters use HALF_EVEN so base price and surcharge round the same way.
     */
    private fun formatPrice(amount: Long): String {
        return priceFormatter.formatDisplayWithSymbol(
            amount,
            PriceType.NORMAL,
            RoundingMode.HALF_EVEN
        )
    }

    private fun formatSurcharge(amount: Long): String {
        return priceFormatter.formatDisplay(
            amount,
            PriceType.NORMAL,
            RoundingMode.HALF_EVEN
        )
    }
}
