/*
 * Payment channels are shown as RecyclerView rows through a ListAdapter. Each row shows the
 * channel's localized name, hides the tips text and loads the channel icon with Glide. New lists
 * are diffed with diffCallback: rows match by assetProductCode and rebind only when the configs
 * differ. The click listener lives in a mutable field that is read when the row is tapped, so it
 * can be set before or after binding.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.app_common.entity.Payment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

internal class PaymentMethodAdapter :
    ListAdapter<Payment.PaymentEntryConfig.ChannelConfig, PaymentMethodAdapter.PaymentMethodViewHolder>(
        diffCallback
    ) {
    class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder from the inflated view and reused on every
         * rebind.
         */
        val binding = PaymentMethodBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return PaymentMethodViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.app_common_item_payment_method, parent, false)
        )
    }

    /**
     * Stays null until setItemClickListener runs, and taps before then do nothing.
     */
    private var itemClickListener: ((Payment.PaymentEntryConfig.ChannelConfig) -> Unit)? = null

    fun setItemClickListener(listener: (Payment.PaymentEntryConfig.ChannelConfig) -> Unit) {
        this.itemClickListener = listener
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val channel = getItem(position)

        // Each bind captures that row's current channel, so a recycled row reports its new item.
        holder.binding.root.setOnClickListener { view -> itemClickListener?.invoke(channel) }

        holder.binding.apply {
            titleText.text = channel.i18nData.name

            // The tips text is hidden on every bind, so a recycled row never shows it.
            tipsText.isGone = true

            // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any
            // earlier load on the recycled icon.
            Glide
                .with(paymentIcon)
                .load(channel.icon)
                .into(paymentIcon)
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<Payment.PaymentEntryConfig.ChannelConfig>() {
                // Two channels with the same assetProductCode count as one item, and
                // areContentsTheSame then decides whether to rebind.
                override fun areItemsTheSame(
                    oldItem: Payment.PaymentEntryConfig.ChannelConfig,
                    newItem: Payment.PaymentEntryConfig.ChannelConfig
                ): Boolean = oldItem.assetProductCode == newItem.assetProductCode

                override fun areContentsTheSame(
                    oldItem: Payment.PaymentEntryConfig.ChannelConfig,
                    newItem: Payment.PaymentEntryConfig.ChannelConfig
                ): Boolean = oldItem == newItem
            }
    }
}
