/*
 * Renders an order price row from a State value. setState shows or hides the arrow and action
 * views and picks a cash or wallet icon from the pay type. It also sets the amount and subtitle
 * text and routes root clicks to the state's callback after tracking them.
 */
package com.garterio.driver.module_home.order.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.garterio.app_common.R
import o.OrderPriceBinding
import app.driver.ViewClickTracker

class OrderPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: OrderPriceBinding = OrderPriceBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setState(state: State) {
        binding.arrowView.visibility = if (state.visible) View.VISIBLE else View.GONE

        // Any pay type other than CASH, which here can only be CREDIT, gets the wallet icon.
        if (state.payType == State.PayType.CASH){
            binding.payTypeIcon.setImageResource(R.drawable.payments_cash_outline_thick)
        }else{
            binding.payTypeIcon.setImageResource(R.drawable.payments_wallet_outline_thick)
        }

        // Each call replaces the previous click listener, so only the latest state's onClick runs.
        binding.root.setOnClickListener {
            ViewClickTracker.trackClick(it)
            state.onClick()
        }
        binding.actionView.visibility = if (state.showAction) View.VISIBLE else View.GONE
        binding.amountView.text = state.amountText
        binding.subtitleView.text = state.subtitle
    }

    data class State(
        val visible: Boolean,
        val payType: PayType,
        val showAction: Boolean,

        val amountText:String,
        val subtitle: String,
        val onClick: () -> Unit
    ) {

        enum class PayType{
            CASH, CREDIT
        }

    }
}
