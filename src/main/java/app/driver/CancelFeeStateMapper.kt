/*
 * Builds the display state for a cancelled order's fee row, either hidden or a CancelledPriceState
 * with title, subtitle, tax or commission note and info icon action. toPriceState works from a
 * price text the caller has already formatted, while toCancelFeeState formats the fee itself from
 * minor units and first applies the hide rules. Both share getCancelFeeLabel for the note, so a
 * new CancelFeeIncludeType value only needs a branch there.
 */
package app.driver

import android.content.Context
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.price.cancelled.CancelledDetailPriceView
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.price.PriceType
import java.math.RoundingMode

internal class CancelFeeStateMapper(
    private val context: Context,
    private val priceFormatter: PriceTransformer,
) {

    /**
     * A blank priceText hides the row. Otherwise the numeric price picks the subtitle and the
     * icon: price 0 gives the earning label and no icon, and price 500 gives the cancel-fee
     * description and an icon wired to infoOnClickListener.
     */
    fun toPriceState(input: PriceInput): CancelFeeState {
        if (input.priceText.isBlank()) return CancelFeeState.HiddenState
        val state = CancelledDetailPriceView.CancelledPriceState(
            title = input.priceText,
            subtitle = if (input.price > 0) {
                context.getString(R.string.record_order_detail_cancel_fee_desc)
            } else {
                context.getString(R.string.order_detail_page_earning_label)
            },
            note = getCancelFeeLabel(input.cancelFeeIncludeType),
            action = if (input.price == 0L) {
                CancelledDetailPriceView.InfoIconAction.Hidden
            } else {
                CancelledDetailPriceView.InfoIconAction.Show(
                    infoIconOnClickListener = input.infoOnClickListener
                )
            }
        )
        return CancelFeeState.Show(state)
    }

    fun toCancelFeeState(input: Input): CancelFeeState {
        // Any CANCELLATION_FEE entry whose payStatus is 4 hides the row, whatever the other fields
        // say. A null priceList makes the safe call yield null, which is not true, so that list is
        // simply skipped.
        if (input.priceList?.any { it.type == OrderInfo.Price.Type.CANCELLATION_FEE && it.payStatus == 4 } == true) {
            return CancelFeeState.HiddenState
        }
        // The row also stays hidden when the fee is not deducted or when the include type is
        // UNKNOWN.
        if (!input.deductCancellationFee
            || input.cancelFeeIncludeType == OrderInfo.CancelFeeIncludeType.UNKNOWN
        ) {
            return CancelFeeState.HiddenState
        }
        val state = CancelledDetailPriceView.CancelledPriceState(
            subtitle = context.getString(R.string.record_order_detail_cancel_fee_desc),
            title = priceFormatter.formatDisplayWithSymbol(
                minorUnits = input.fee,
                priceType = PriceType.NORMAL,
                roundingMode = RoundingMode.HALF_EVEN
            ),
            note = getCancelFeeLabel(input.cancelFeeIncludeType),
            action = CancelledDetailPriceView.InfoIconAction.Hidden
        )
        return CancelFeeState.Show(state)
    }

    @Suppress("KotlinConstantConditions")
    private fun getCancelFeeLabel(type: OrderInfo.CancelFeeIncludeType): String {
        // UNKNOWN and NO_TAX_NOR_FEE both give an empty note. Because the when is used as an
        // expression, a new enum value fails to compile until it gets a branch here.
        return when (type) {
            OrderInfo.CancelFeeIncludeType.AFTER_TAX -> context.getString(R.string.cancellation_fee_tax_label)
            OrderInfo.CancelFeeIncludeType.FEE_DEDUCT -> context.getString(R.string.cancellation_fee_commission_label)
            OrderInfo.CancelFeeIncludeType.AFTER_TAX_AND_FEE_DEDUCT -> context.getString(R.string.cancellation_fee_tax_and_commission_label)

            OrderInfo.CancelFeeIncludeType.ONLY_VAT_RETURN -> context.getString(R.string.cancellation_fee_uvat_label)
            OrderInfo.CancelFeeIncludeType.VAT_RETURN_AND_TAX -> context.getString(R.string.cancellation_fee_tax_and_uvat_label)
            OrderInfo.CancelFeeIncludeType.VAT_RETURN_AND_FEE -> context.getString(R.string.cancellation_fee_commission_and_uvat_label)
            OrderInfo.CancelFeeIncludeType.VAT_RETURN_AND_FEE_AND_TAX -> context.getString(R.string.cancellation_fee_tax_commission_and_uvat_label)
            OrderInfo.CancelFeeIncludeType.UNKNOWN,
            OrderInfo.CancelFeeIncludeType.NO_TAX_NOR_FEE -> ""
        }
    }

    /**
     * Input for toCancelFeeState, where fee is in minor units.
     */
    internal data class Input(
        val fee: Long,
        val priceList: List<OrderInfo.Price>?,
        val deductCancellationFee: Boolean,
        val cancelFeeIncludeType: OrderInfo.CancelFeeIncludeType,
    )

    /**
     * Input for toPriceState. priceText is shown as is, and price only chooses the subtitle and
     * the icon.
     */
    internal data class PriceInput(
        val priceText: String,
        val price: Long,
        val cancelFeeIncludeType: OrderInfo.CancelFeeIncludeType,
        val infoOnClickListener: () -> Unit,
    )

    /**
     * HiddenState tells the view to hide the row, and Show carries the state to render.
     */
    internal sealed class CancelFeeState {

        object HiddenState : CancelFeeState()

        data class Show(
            val state: CancelledDetailPriceView.CancelledPriceState,
        ) : CancelFeeState()
    }

}
