/*
 * Lists payment cards from a DiffUtil-backed list and, outside selection mode, adds one footer row
 * after them. The item count, view type and binding all read isSelectionMode, so toggling it
 * rebinds everything. The arrow icon sets selectedCard, the action button sends the card to the
 * selection listener, and the footer forwards its tap to the footer listener. Each of these taps
 * is first reported to FragmentLifecycleHooks.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garterio.app_common.R

class PaymentCardAdapter : ListAdapter<PolicyGroup.PolicyItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Turning selection mode off also clears the selection. Either change rebinds every row,
     * because the item count and view types depend on this flag.
     */
    var isSelectionMode = false
        set(value) {
            field = value
            if (!value) {
                this.selectedCard = null
            }
            notifyDataSetChanged()
        }
    /**
     * This card is highlighted, and it is compared by equality with each bound item.
     */
    private var selectedCard: PolicyGroup.PolicyItem? = null
    private var selectionListener: SelectionListener? = null
    private var footerClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a card and any other type is the footer, matching getItemViewType.
        return if (viewType == 1) {
            CardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.app_common_item_payment_card,
                        parent, false
                    )
            )
        } else {
            FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.app_common_item_add_payment_footer,
                        parent, false
                    )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            val item = getItem(position)
            if (item == null) return
            val binding = holder.binding
            // Outside selection mode every card gets false. Inside it, every card except the
            // selected one gets true.
            binding.setDefaultCard(isSelectionMode && item != selectedCard)
            binding.setSelected(item == selectedCard)
            // In selection mode every card is primary. Otherwise only the last card, at itemCount
            // - 2, is not. Example: 3 cards give itemCount 4, so position 2 is the non-primary
            // card.
            binding.setPrimary(if (isSelectionMode) true else itemCount - 2 != position)
            binding.arrowIcon.setOnClickListener { onCardSelected(item, it) }
            binding.actionButton.setOnClickListener { onCardAction(item, it) }
            val textView = binding.titleText
            // A text longer than 8 characters is shown as its first four and last four characters.
            // Example: 16 characters use substring(0, 4) and substring(12, 16). A shorter text is
            // passed whole to placeholder_2.
            val text = if (item.linkText.length > 8) {
                textView.resources.getString(
                    R.string.personal_card_number_placeholder_1,
                    item.linkText.substring(0, 4),
                    item.linkText.substring(
                        item.linkText.length - 4,
                        item.linkText.length
                    )
                )
            } else {
                textView.resources.getString(R.string.personal_card_number_placeholder_2, item.linkText)
            }
            textView.text = text
            // The image for checkIcon comes from the item's footer field.
            Glide.with(binding.checkIcon)
                .load(item.footer)
                .into(binding.checkIcon)
        } else if (holder is FooterViewHolder) {
            holder.itemView.setOnClickListener { onFooterClicked(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer, and only outside selection mode.
        return if (!isSelectionMode && itemCount - 1 == position) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return if (isSelectionMode) {
            super.getItemCount()
        } else {
            // append empty item (footer item)
            if (super.getItemCount() == 0) 0 else super.getItemCount() + 1
        }
    }

    private fun selectCard(card: PolicyGroup.PolicyItem) {
        selectedCard = card
        // A full rebind is needed so the previously selected row also loses its highlight.
        notifyDataSetChanged()
    }


    companion object {
        private val diffCallback = CardDiffCallback()
    }
    private fun onCardSelected(card: PolicyGroup.PolicyItem, view: View) {
        FragmentLifecycleHooks.trackView(view)
        selectCard(card)
    }
    private fun onCardAction(card: PolicyGroup.PolicyItem, view: View) {
        FragmentLifecycleHooks.trackView(view)
        selectionListener?.onSelected(card)
    }
    private fun onFooterClicked(view: View) {
        FragmentLifecycleHooks.trackView(view)
        footerClickListener?.onClick(view)
    }
    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PaymentCardBinding.bind(itemView)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class CardDiffCallback : DiffUtil.ItemCallback<PolicyGroup.PolicyItem>() {
        /**
         * Identity is full equality, so any changed field makes DiffUtil treat a card as removed
         * and reinserted rather than updated.
         */
        override fun areItemsTheSame(
            oldItem: PolicyGroup.PolicyItem,
            newItem: PolicyGroup.PolicyItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PolicyGroup.PolicyItem,
            newItem: PolicyGroup.PolicyItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.selectionListener = listener
    }

    fun setFooterClickListener(listener: View.OnClickListener) {
        this.footerClickListener = listener
    }

    interface SelectionListener {
        fun onSelected(card: PolicyGroup.PolicyItem)
    }
}
