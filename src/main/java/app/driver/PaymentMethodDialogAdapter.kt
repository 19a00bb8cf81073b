package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.app_common.entity.Payment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * Payment method adapter
 * Supports two item types: PaymentCard and PaymentEntryConfig
 */
@Tracked(enabled = false)
class PaymentMethodDialogAdapter : ListAdapter<Payment, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Payment>() {
            override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean {
                return when {
                    // A card and an entry config are never the same item, even if their keys
                    // happen to match.
                    oldItem is Payment.PaymentCard && newItem is Payment.PaymentCard ->
                        oldItem.contractNo == newItem.contractNo
                    oldItem is Payment.PaymentEntryConfig && newItem is Payment.PaymentEntryConfig ->
                        oldItem.entryKey == newItem.entryKey
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean {
                // Relies on Payment equality, so any field change rebinds the row.
                return oldItem == newItem
            }
        }
    }

    // View type constants
    private val TYPE_CARD = 0
    private val TYPE_ENTRY_CONFIG = 1

    // Callback for payment selection
    private var onPaymentSelected: ((Payment) -> Unit)? = null

    // Currently selected payment (for highlighting)
    private var selectedPayment: Payment? = null

    fun setOnPaymentClickListener(listener: ((Payment) -> Unit)?) {
        this.onPaymentSelected = listener
    }

    /**
     * Selection is not part of the list items, so every row is rebound to move the check mark.
     */
    fun setSelectedPayment(payment: Payment?) {
        this.selectedPayment = payment
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new Payment subtype must get its own view type here.
        return when (getItem(position)) {
            is Payment.PaymentCard -> TYPE_CARD
            is Payment.PaymentEntryConfig -> TYPE_ENTRY_CONFIG
        }
    }

    /**
     * Both types inflate the same layout; only the holder class differs, which keeps the two bind
     * paths apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CARD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.app_common_item_payment_method, parent, false)
                CardViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.app_common_item_payment_method, parent, false)
                EntryConfigViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                // A holder reused across types can meet a mismatched item; binding is then
                // skipped, not crashed.
                val payment = getItem(position) as? Payment.PaymentCard ?: return
                // The listener is set on every bind so it captures the item now at this position.
                holder.binding.root.setOnClickListener {
                    ClickTracker.trackViewClick(it)
                    onPaymentSelected?.invoke(payment)
                }

                // Longer numbers are masked to first four and last four digits, e.g.
                // "123456789012" shows "1234" and "9012"; eight or fewer are shown whole.
                holder.binding.titleText.text = if(payment.binCode.length > 8) {
                    holder.binding.titleText.resources.getString(R.string.personal_card_number_placeholder_1,
                        payment.binCode.substring(0,4),payment.binCode.substring(payment.binCode.length-4,payment.binCode.length))
                }
                else {
                    holder.binding.titleText.resources.getString(R.string.personal_card_number_placeholder_2, payment.binCode)
                }
                holder.binding.tipsText.visibility = View.GONE
                holder.binding.arrowIcon.visibility = View.GONE
                // Views are recycled, so every visibility and icon is set on each bind to clear
                // the previous row's state.
                Glide.with(holder.binding.paymentIcon)
                    .load(payment.schemeIconUrl)
                    .into(holder.binding.paymentIcon)
                holder.binding.arrowIcon.visibility = View.GONE
                // Show check only for selected card
                holder.binding.checkStatusIcon.visibility =
                    if (payment.contractNo == (selectedPayment as? Payment.PaymentCard)?.contractNo) View.VISIBLE else View.GONE
            }
            is EntryConfigViewHolder -> {
                val entryConfig = getItem(position) as? Payment.PaymentEntryConfig ?: return

                holder.binding.root.setOnClickListener {
                    ClickTracker.trackViewClick(it)
                    onPaymentSelected?.invoke(entryConfig)
                }

                // Entry key "2" is the only entry that can show a check mark; other entries show
                // an arrow instead.
                when(entryConfig.entryKey) {
                    "2" -> {
                        holder.binding.titleText.setText(entryConfig.i18nData.name)
                        holder.binding.tipsText.visibility = if (entryConfig.i18nData.text.isBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        holder.binding.tipsText.setText(entryConfig.i18nData.text)
                        Glide.with(holder.binding.paymentIcon)
                            .load(R.drawable.payments_creditcard_outline_thick)
                            .into(holder.binding.paymentIcon)
                        holder.binding.arrowIcon.visibility = View.GONE
                        holder.binding.checkStatusIcon.visibility =
                            if (entryConfig == selectedPayment) View.VISIBLE else View.GONE
                    }
                    else -> {
                        // With exactly one channel, its own icon and optional badge are shown;
                        // otherwise a generic add icon.
                        if (entryConfig.channelConfig.size == 1) {
                            val channelConfig = entryConfig.channelConfig[0]

                            // The new badge is appended only when the list holds no card of this channel type
                            val name : CharSequence = entryConfig.i18nData.name.run {
                                // The badge check scans the whole current list, so adding or
                                // removing a card of this channel changes another row.
                                if (channelConfig.newBadge.isNotBlank() && !currentList.any { item -> (item as? Payment.PaymentCard)?.channelType == channelConfig.channelType}) {
                                    val container = holder.binding.root as? ViewGroup
                                    if (container != null) {
                                        // Falls back to the plain name when the badge text cannot
                                        // be built.
                                        BadgeBuilder.createBadgeText(
                                            container = container,
                                            title = this,
                                            button = channelConfig.newBadge,
                                            badgeMarginStart = holder.binding.titleText.resources
                                                .getDimensionPixelSize(R.dimen.app_common_badge_margin_start)
                                        ) ?: this
                                    } else {
                                        this
                                    }
                                } else {
                                    this
                                }
                            }

                            holder.binding.titleText.setText(name)
                            holder.binding.tipsText.visibility = View.GONE
                            Glide.with(holder.binding.paymentIcon)
                                .load(channelConfig.icon)
                                .into(holder.binding.paymentIcon)
                        }
                        else {
                            holder.binding.titleText.setText(entryConfig.i18nData.name)
                            holder.binding.tipsText.visibility = if (entryConfig.i18nData.text.isBlank()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            holder.binding.tipsText.setText(entryConfig.i18nData.text)
                            Glide.with(holder.binding.paymentIcon)
                                .load(R.drawable.content_add_outline_thick)
                                .into(holder.binding.paymentIcon)
                        }

                        // Arrow and check are reset together so a recycled row never keeps a stale
                        // check.
                        holder.binding.arrowIcon.visibility = View.VISIBLE
                        holder.binding.checkStatusIcon.visibility = View.GONE
                    }
                }
            }
        }
    }

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PaymentMethodBinding.bind(itemView)
    }

    class EntryConfigViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PaymentMethodBinding.bind(itemView)
    }
}
