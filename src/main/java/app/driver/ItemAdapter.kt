/*
 * Shows ItemModel rows in a RecyclerView, where each item's viewType is itself the layout resource
 * to inflate through data binding. onCreateViewHolder passes viewType to inflateItemBinding and
 * wraps the binding in an ItemViewHolder. onBindViewHolder then puts the item into the binding's
 * SLOT_16 variable and applies it at once. The diff callback given to the constructor decides
 * which rows ListAdapter redraws when a new list is submitted.
 */
package app.driver

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ItemAdapter(context: Context, diffCallback: DiffUtil.ItemCallback<ItemModel>) :
    ListAdapter<ItemModel, RecyclerView.ViewHolder>(diffCallback) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(inflateItemBinding(viewType, parent))
    }
    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.binding.setVariable(SlotIndexConstants.SLOT_16, getItem(position))
        holder.binding.executePendingBindings()
    }
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    private fun inflateItemBinding(viewType: Int, parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, viewType, parent, false)
    }
}
