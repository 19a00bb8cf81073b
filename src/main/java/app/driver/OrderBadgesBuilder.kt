/*
 * Decides which badges an order card shows: an order-type badge, a membership-only badge and a
 * price badge. buildBadges turns those decisions into an ordered list of text/icon items, while
 * buildBadgeState returns the same three decisions unrendered as a BadgeDisplay. Order-type badges
 * depend on a feature flag and the flow type. Price badges depend on the pricing model and, for
 * SAVER and REGULAR, on the label from saverTranslationConfig. All badge texts come from the
 * injected ResourceResolver.
 */
package app.driver

import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class OrderBadgesBuilder @Inject constructor(
    private val featureConfig: CommonConfigStore,
    private val stringProvider: ResourceResolver
) {

    /**
     * The list order is fixed: the order-type badge (the only one with an icon), then
     * membership-only, then price. Any of the three may be absent, so the list can be empty or
     * hold up to three items.
     */
    fun buildBadges(orderInfo: OrderInfo): List<BadgesUIData> {
        val badges = mutableListOf<BadgesUIData>()
        val priceBadge = buildPricingBadge(orderInfo.orderPricingModel, orderInfo.saverTranslationConfig.labelName )
        val orderTypeBadge = buildOrderTypeBadge(orderInfo.orderFlowType)
        val isMembershipOnly = orderInfo.orderPlanType == OrderInfo.OrderPlanType.MEMBERSHIP_ONLY
        
        when (orderTypeBadge) {
            is OrderTypeBadge.Show -> {
                badges.add(
                    BadgesUIData(
                        icon = Visibility.Visible(orderTypeBadge.icon),
                        text = orderTypeBadge.textValue
                    )
                )
            }
            OrderTypeBadge.Hidden -> Unit
        }

        // The membership badge has no config switch; it shows whenever the plan type is
        // MEMBERSHIP_ONLY.
        if (isMembershipOnly) {
            badges.add(
                BadgesUIData(
                    icon = Visibility.Hidden,
                    text = stringProvider.getFormattedString(R.string.order_flow_member_only_badge),
                )
            )
        }
        when (priceBadge) {
            is PriceBadge.Show -> {
                badges.add(
                    BadgesUIData(
                        icon = Visibility.Hidden,
                        text = priceBadge.textValue
                    )
                )
            }
            PriceBadge.Hidden -> Unit
        }
        return badges

    }

    /**
     * Uses the same helpers as buildBadges, so both paths agree on which badges are visible.
     */
    fun buildBadgeState(orderInfo: OrderInfo): BadgeDisplay {
        val orderTypeBadge = buildOrderTypeBadge(orderInfo.orderFlowType)
        val isMembershipOnly = orderInfo.orderPlanType == OrderInfo.OrderPlanType.MEMBERSHIP_ONLY
        val priceBadge = buildPricingBadge(orderInfo.orderPricingModel, orderInfo.saverTranslationConfig.labelName)
        return BadgeDisplay(
            showOrderTypeBadge = orderTypeBadge,
            showMembershipPlanBadge = isMembershipOnly,
            showPriceBadge = priceBadge
        )
    }

    /**
     * When the feature flag is off, every flow type yields Hidden. UNKNOWN is hidden even when the
     * flag is on. NORMAL_ORDER and POOLED_ORDER share the parcel icon and delivery text.
     */
    fun buildOrderTypeBadge(orderFlowType: OrderInfo.OrderFlowType): OrderTypeBadge =
        if (!featureConfig.isOrderTypeBadgeEnabled()) {
            OrderTypeBadge.Hidden
        } else {
            when (orderFlowType) {
                OrderInfo.OrderFlowType.UNKNOWN -> OrderTypeBadge.Hidden
                OrderInfo.OrderFlowType.NORMAL_ORDER,
                OrderInfo.OrderFlowType.POOLED_ORDER -> OrderTypeBadge.Show(
                    textValue = stringProvider.getFormattedString(R.string.delivery_order_type_badge),
                    icon = R.drawable.status_parcel_outline_thick
                )
                OrderInfo.OrderFlowType.RIDE_HAILING -> OrderTypeBadge.Show(
                    textValue = stringProvider.getFormattedString(R.string.ride_hailing_order_type_badge),
                    icon = R.drawable.content_vehicle_outline_thick
                )
            }
        }

    /**
     * PRICE_NEGOTIATION and PRIORITY_DELIVER_FIRST always show fixed resource strings, and DEFAULT
     * never shows a badge.
     */
    private fun buildPricingBadge(
        pricingModel: OrderInfo.OrderPricingModel,
        labelName: String?
    ): PriceBadge = when (pricingModel) {
        OrderInfo.OrderPricingModel.PRICE_NEGOTIATION -> PriceBadge.Show(
            textValue = stringProvider.getFormattedString(R.string.price_negotiation_badge)
        )
        OrderInfo.OrderPricingModel.SAVER,
        OrderInfo.OrderPricingModel.REGULAR -> {
            // The server label is shown as-is; null, "" or "  " hides the badge instead of showing
            // an empty chip.
            if (labelName.isNullOrBlank()) PriceBadge.Hidden else PriceBadge.Show(labelName)
        }
        OrderInfo.OrderPricingModel.DEFAULT -> PriceBadge.Hidden
        OrderInfo.OrderPricingModel.PRIORITY_DELIVER_FIRST -> {
            PriceBadge.Show(
                textValue = stringProvider.getFormattedString(R.string.tier_pricing_priority_badge)
            )
        }
    }

    /**
     * One rendered badge: text plus an icon that Visibility may hide.
     */
    data class BadgesUIData(
        val icon: Visibility<Int>,
        val text: String
    )
}
