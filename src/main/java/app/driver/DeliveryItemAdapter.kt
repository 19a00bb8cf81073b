/*
 * Renders stop cards in a RecyclerView and forwards taps on each card's two buttons to one
 * ItemActionListener, by adapter position. ListAdapter diffs each submitted list with DiffCallback
 * off the main thread, then calls onBindViewHolder for changed rows. Binding sets the icon, badge,
 * divider, texts and button visibility from each StopCardData. Taps made before setListener is
 * called are tracked but reach no listener.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.driver.Tracked as TrackingOptOut

@TrackingOptOut(enabled = false)
class DeliveryItemAdapter : ListAdapter<StopCardData, DeliveryItemAdapter.ItemViewHolder>(
    DiffCallback()
) {

    //region Variables
    private var listener: ItemActionListener? = null

    /**
     * Reassigned on every onCreateViewHolder call, so it refers only to the most recently inflated
     * card, not to any particular row.
     */
    lateinit var binding: PooledOrderStopCardBinding
    //endregion

    //region Lifecycle hooks
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself, while passing
        // parent still lets the root's layout params be resolved.
        binding = PooledOrderStopCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val item = getItem(position) ?: return

        bindIconState(item.icon, holder.imageView)

        holder.container.isVisible = item.showBadge
        // Hides the connecting divider only under the last card: with three items it shows at
        // positions 0 and 1 and is hidden at 2.
        holder.dividerView.isVisible = position != currentList.lastIndex
        bindTitleState(item.heading, holder.labelText)
        bindTextState(item.body, holder.remarkText)

        holder.primaryButton.isVisible = item.shouldShowPrimaryButton
        // The click lambdas read the holder's current position at tap time, so moved items still
        // report the right index.
        holder.primaryButton.setButtonOnClickListener { view -> holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onEditClicked(it, view) } }
        holder.secondaryButton.isVisible = item.shouldShowSecondaryButton
        holder.secondaryButton.setButtonOnClickListener { view -> holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDeleteClicked(it, view) } }
    }
    //endregion

    fun setListener(actionListener: ItemActionListener) {
        listener = actionListener
    }


    //region Event handlers
    private fun onEditClicked(position: Int, view: View) {
        ClickTracker.onViewClicked(view)
        handleEdit(position, view)
    }

    private fun onDeleteClicked(position: Int, view: View) {
        ClickTracker.onViewClicked(view)
        handleDelete(position, view)
    }

    private fun handleEdit(position: Int, view: View) {
        // With no listener set, the tap ends here after being tracked.
        listener?.onEdit(position)
    }

    private fun handleDelete(position: Int, view: View) {
        listener?.onDelete(position)
    }
    //endregion

    //region Inner classes
    class ItemViewHolder(binding: PooledOrderStopCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView = binding.ivImageIcon

        val dividerView = binding.dashBelowIcon

        val labelText = binding.tvLabel

        val container = binding.clBadge

        val remarkText = binding.textStopAddress

        val primaryButton = binding.iconButtonNavigate

        val secondaryButton = binding.iconButtonCall
    }

    class DiffCallback : DiffUtil.ItemCallback<StopCardData>() {
        /**
         * Compares whole items, so a card with any changed field counts as a different item and is
         * removed and re-inserted rather than rebound in place.
         */
        override fun areItemsTheSame(oldItem: StopCardData, newItem: StopCardData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StopCardData, newItem: StopCardData): Boolean {
            return oldItem == newItem
        }
    }

    interface ItemActionListener {
        fun onEdit(position: Int)

        fun onDelete(position: Int)
    }
    //endregion
}
