/*
 * Shows OrderListItem rows in a RecyclerView, each with a tinted icon, a title, optional content
 * text, an action button and a divider. Rows are inflated in createItemViewHolder, and bindItem
 * fills them from the current list item. Taps on the action button go to the single listener
 * stored by setItemClickListener. The listener can be set or replaced at any time, because it is
 * looked up when a tap happens.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.common_android.view.IconButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback

class HelpMenuAdapter : ListAdapter<OrderListItem, HelpMenuAdapter.ItemViewHolder>
    (HelpItemDiffCallback()) {

    private var itemClickListener: OnItemClickListener? = null

    /**
     * Both checks use equals, so an edited item counts as a different item and DiffUtil removes
     * and re-inserts it instead of rebinding it in place.
     */
    class HelpItemDiffCallback : ItemCallback<OrderListItem>() {
        override fun areItemsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean =
            oldItem == newItem
    }

    fun interface OnItemClickListener {
        /**
         * resultPosition is the row's adapter position at the moment of the tap.
         */
        fun onItemClick(resultPosition: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder = createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
        bindItem(holder, position)

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }


    /**
     * Passing false for attachToRoot leaves the RecyclerView to add the row to its parent.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        binding = RecordDialogSamedayContactListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(binding: RecordDialogSamedayContactListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ){
        val imageView: AppCompatImageView = binding.icon
        val titleView: AppCompatTextView = binding.titleText
        val descriptionView: AppCompatTextView = binding.contentText
        val iconButton: IconButton = binding.actionButton
        /**
         * Holds the divider view, which bindItem shows or hides per item.
         */
        val labelView: View = binding.divider
    }

    lateinit var binding: RecordDialogSamedayContactListItemBinding

    fun bindItem(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let { orderItem ->
            holder.imageView.apply {
                setImageResource(orderItem.icon.drawableId)
                setImageTint(ContextCompat.getColor(context, orderItem.icon.colorResId))
            }
            holder.titleView.text = orderItem.title
            holder.descriptionView.apply {
                // With GONE the text takes no space when the content is empty, so a row with
                // content "" shows only icon and title.
                visibility = if (orderItem.content.isNotEmpty()) View.VISIBLE else View.GONE
                text = orderItem.content
            }
            // The position is read when the button is tapped, so the listener gets the row's
            // current place in the list.
            holder.iconButton.setOnClickListener {
                val currentPosition = holder.bindingAdapterPosition
                // A tapped row that is being removed, or not yet placed by the adapter, reports
                // NO_POSITION, and that tap is ignored.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClick(currentPosition)
                }
            }

            // INVISIBLE keeps the divider's space, so rows stay the same height whether or not the
            // divider is shown.
            holder.labelView.visibility = if (orderItem.isShowDivider) View.VISIBLE else View.INVISIBLE
        }
    }
}
