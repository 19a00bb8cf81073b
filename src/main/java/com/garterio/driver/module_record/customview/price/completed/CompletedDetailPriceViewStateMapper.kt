/*
 * Builds the earnings card state for a completed order, returning either Show with an EarningState
 * or Hidden. There are two entry points. mapPriceInput takes a preformatted earning text from
 * PbDetails. mapInput reads the title from the breakdown's EARNINGS category and formats the total
 * itself. Both pick the title origin from EarningTitleAdjustment and share one
 * commission-reduction detail lookup, and the click callbacks they receive are only captured into
 * the state, never invoked here.
 */
package com.garterio.driver.module_record.customview.price.completed

import android.content.Context
import javax.inject.Inject
import app.driver.PriceTransformer as PriceFormatter
import app.driver.CommonConfigStore as SettingsStore
import app.driver.calculateTotal
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.domain.price.PriceType

class CompletedDetailPriceViewStateMapper @Inject constructor(
    private val context: Context,
    private val priceFormatter: PriceFormatter,
    private val priceConfig: SettingsStore,
) {

    /**
     * UNDER_REVIEW and REVOKED replace the label with fixed origin states, while ORIGIN keeps a
     * text label whose source depends on the entry point.
     */
    enum class EarningTitleAdjustment {
        UNDER_REVIEW,
        REVOKED,
        ORIGIN,
    }

    data class PriceInput(
        val pbDetails : PbDetails,
        val infoMessages: List<OrderInfo.InfoMessage>,
        val earningTitleAdjustment: EarningTitleAdjustment,
        val userNegotiable: Boolean,
        val fraudOrderInfo: OrderInfo.FraudOrderInfo,
        val refundStatusType: OrderInfo.RefundStatusType
    )

    data class Input(
        val priceBreakdown: PriceBreakdown,
        val infoMessages: List<OrderInfo.InfoMessage>,
        val earningTitleAdjustment: EarningTitleAdjustment,
        val userNegotiable: Boolean,
        val isMetered: Boolean,
    )

    sealed interface PriceViewState {
        data class Show(
            val state: CompletedDetailPriceView.EarningState
        ) : PriceViewState

        object Hidden : PriceViewState
    }

    fun mapPriceInput(
        input: PriceInput,
        onMoreInfoClick: () -> Unit,
        onClickableText: (String) -> Unit
    ): PriceViewState {
        // A blank earning text hides the whole card, so no state with an empty amount is ever
        // built on this path.
        if (input.pbDetails.driverEarningText.isBlank()) return PriceViewState.Hidden
        val origin = when (input.earningTitleAdjustment) {
            EarningTitleAdjustment.UNDER_REVIEW -> CompletedDetailPriceView.EarningState.Origin.UnderReview
            EarningTitleAdjustment.REVOKED -> CompletedDetailPriceView.EarningState.Origin.Revoked
            // On this path the ORIGIN label comes from a string resource, not from the price data.
            EarningTitleAdjustment.ORIGIN -> CompletedDetailPriceView.EarningState.Origin.Text(
                context.getString(R.string.order_detail_page_earning_label)
            )
        }
        val total = input.pbDetails.driverEarningText
        val negotiable = input.userNegotiable
        val detail = getCompletedInfoMessageState(input.infoMessages, onClickableText)
        // Only a SUCCESS refund status hides the more-info action; every other status shows it
        // wired to onMoreInfoClick.
        val refundStatus = when {
            input.refundStatusType == OrderInfo.RefundStatusType.SUCCESS -> CompletedDetailPriceView.MoreInfoAction.Hidden
            else -> CompletedDetailPriceView.MoreInfoAction.Show(onMoreInfoClick)
        }

        return PriceViewState.Show(
            state = CompletedDetailPriceView.EarningState(
                origin = origin,
                text = total,
                visible = negotiable,
                detail = detail,
                moreInfo = refundStatus
            )
        )
    }

    fun mapInput(
        input: Input,
        onMoreInfoClick: () -> Unit,
        onClickableText: (String) -> Unit
    ): PriceViewState {
        // The EARNINGS category is looked up first, so a breakdown without it returns Hidden even
        // when the adjustment is UNDER_REVIEW or REVOKED and the title would not be shown.
        val earningTitle = input.priceBreakdown.categories.find {
            it.key == PriceBreakdown.Category.Key.EARNINGS
        }?.title ?: return PriceViewState.Hidden

        val total = formatPrice(input.priceBreakdown, input.isMetered)

        val origin = when (input.earningTitleAdjustment) {
            EarningTitleAdjustment.UNDER_REVIEW -> CompletedDetailPriceView.EarningState.Origin.UnderReview
            EarningTitleAdjustment.REVOKED -> CompletedDetailPriceView.EarningState.Origin.Revoked
            EarningTitleAdjustment.ORIGIN -> CompletedDetailPriceView.EarningState.Origin.Text(earningTitle)
        }

        val negotiable = input.userNegotiable
        val detail = getCompletedInfoMessageState(input.infoMessages, onClickableText)

        // Unlike mapPriceInput, this path shows the more-info action in every case, since there is
        // no refund status to check.
        return PriceViewState.Show(
            state = CompletedDetailPriceView.EarningState(
                origin = origin,
                text = total,
                visible = negotiable,
                detail = detail,
                moreInfo= CompletedDetailPriceView.MoreInfoAction.Show(onMoreInfoClick)
            )
        )
    }

    // Shows the commission-reduction message, clickable when it carries a URL.
    private fun getCompletedInfoMessageState(
        infoMessages: List<OrderInfo.InfoMessage>,
        onCompletedInfoClickListener: (String) -> Unit,
    ): CompletedDetailPriceView.EarningState.Detail {
        // Only the first message with this key is used, and when no message matches, the detail
        // falls back to Hidden.
        return infoMessages.find {
            it.key == "PRICE_CARD_COMMISSION_REDUCTION"
        }?.let {
            // The click lambda captures this message's url, so the listener receives that URL
            // string rather than the message text.
            if (it.url.isNotBlank()) {
                CompletedDetailPriceView.EarningState.Detail.ShowClickable(
                    message = it.message,
                    onClickListener = { onCompletedInfoClickListener(it.url) },
                )
            } else {
                CompletedDetailPriceView.EarningState.Detail.Show(
                    message = it.message
                )
            }
        } ?: CompletedDetailPriceView.EarningState.Detail.Hidden
    }

    private fun formatPrice(
        priceBreakdown: PriceBreakdown,
        isMetered: Boolean
    ): String {
        // The total depends on the show-earning setting read at every call, so the same breakdown
        // can format differently after that setting changes.
        val totalAmount = priceBreakdown.calculateTotal(priceConfig.isShowEarning())
        // Both branches format with the COMMISSION type and HALF_EVEN rounding; only the metered
        // branch adds the special zero case and the wrapping template.
        return if (isMetered) {
            formatMeteredPrice(totalAmount)
        } else {
            priceFormatter.formatDisplayWithSymbol(
                totalAmount,
                PriceType.COMMISSION,
                java.math.RoundingMode.HALF_EVEN
            )
        }
    }

    private fun formatMeteredPrice(amount: Long): String {
        // A zero metered total shows the metered-only string instead of a price. A nonzero total
        // such as 1500 is formatted with its symbol and then inserted into the metered template.
        return if (amount == 0L) {
            context.getString(R.string.price_display_metered_only)
        } else {
            val formattedPrice = priceFormatter.formatDisplayWithSymbol(
                amount,
                PriceType.COMMISSION,
                java.math.RoundingMode.HALF_EVEN
            )
            // String.format uses the default locale, and the template resource needs a placeholder
            // for the formatted price.
            String.format(context.getString(R.string.price_display_metered), formattedPrice)
        }
    }
}
