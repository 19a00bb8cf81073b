/*
 * Shows one order price card from an OrderPriceData. A blank title hides the whole card; otherwise
 * the card is shown, the high-price and pay-type icons are set, and taps are reported to
 * FragmentLifecycleHooks before the item's onClick runs.
 */
package com.garterio.driver.module_home.order.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.driver.FragmentLifecycleHooks
import app.driver.TrackLifecycle
import app.driver.ViewOrderPriceBinding
import com.garterio.app_common.R
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI.OrderPriceData

@TrackLifecycle(enabled = false)
class OrderPriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val binding: ViewOrderPriceBinding =
        ViewOrderPriceBinding.inflate(LayoutInflater.from(context), this)

    fun setState(item: OrderPriceData) {
        // A blank title skips the icons and the click listener, but the loading label, price text
        // and subtitle below are still written. For example, a title of "" hides the card and sets
        // its price text to "".
        if (item.title.isNotBlank()) {
            binding.root.visibility = View.VISIBLE
            binding.highPriceIcon.visibility = if (item.isEnabled) View.VISIBLE else View.GONE

            if (item.payType == OrderPriceData.PayType.CASH) {
                binding.priceTypeIcon.setImageResource(R.drawable.payments_cash_outline_thick)
            } else {
                binding.priceTypeIcon.setImageResource(R.drawable.payments_wallet_outline_thick)
            }

            // A new listener replaces the old one on each setState, so a tap always runs the
            // onClick of the last item bound.
            binding.root.setOnClickListener {
                FragmentLifecycleHooks.onViewClick(it)
                invokeOrderAction(item, it)
            }
        } else {
            binding.root.visibility = View.GONE
        }

        // This runs whether the card is shown or hidden, so the label follows isLoading even on a
        // hidden card.
        binding.priceSubLabel.visibility = if (item.isLoading) View.VISIBLE else View.GONE
        binding.priceValue.text = item.title
        binding.description.text = item.subtitle
    }

    private fun invokeOrderAction(item: OrderPriceData, view: View) {
        item.onClick()
    }

    fun getHigPriceIcon() = binding.highPriceIcon
}
