/*
 * Shows contact entries in a RecyclerView, with each row giving an address, an optional contact
 * name, a type icon and a dial button. Lists handed to this ListAdapter are diffed on a background
 * thread with DIFF_CALLBACK. A new row inflates its item binding, then each bind fills the text
 * through ContactViewHolder.bind, picks and tints the icon, and sets the dial click handler. The
 * optional onItemClick callback receives the entity of the tapped row.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvp.model.entity.ContactListItemEntity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ContactListAdapter(private var onItemClick: ((ContactListItemEntity) -> Unit)? = null) :
    ListAdapter<ContactListItemEntity, ContactListAdapter.ContactViewHolder>(DIFF_CALLBACK) {

    /**
     * The binding is public so the adapter can reach icon and dialButton, which bind itself does
     * not set.
     */
    class ContactViewHolder(val binding: RecordDialogContactListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContactListItemEntity) {
            binding.addressText.text = item.addrName
            // An empty contact name hides the name row instead of showing a blank line.
            if (item.contactName.isEmpty()) {
                binding.nameText.visibility = View.GONE
            } else {
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = item.contactName
            }
        }
    }

    /**
     * All bind work is in bindItemViewHolder, which is public and can also be called outside the
     * RecyclerView callbacks.
     */
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun bindItemViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The tint colour is resolved from the row's own context on each bind.
        val iconTintColor =
            ContextCompat.getColor(holder.itemView.context, R.color.color_main)
        // imgType 1, 2 and 4 load a drawable to tint; 3 sets its icon directly and untinted; any
        // other value gives no drawable.
        val drawable = when (item.imgType) {
            1 -> {
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.users_personal_outline_thick
                )
            }

            2 -> {
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.maps_pickup_outline_thick
                )
            }

            3 -> {
                holder.binding.icon.setImageResource(R.drawable.maps_midstop_outline_thick)
                null
            }

            4 -> {
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.maps_pin_fill_thick
                )
            }

            else -> null
        }

        // Loaded drawables are tinted with color_main before being shown.
        drawable?.let {
            it.setTint(iconTintColor)
            holder.binding.icon.setImageDrawable(it)
        } ?: {
            holder.binding.icon.setImageDrawable(null)
        }
        // The click handler captures the item bound at this position, so it is re-set on every
        // bind.
        holder.binding.dialButton.setOnClickListener {
            // onItemClick is read when the button is tapped rather than when the row is bound, so
            // a null callback makes the tap do nothing.
            onItemClick?.invoke(item)
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = RecordDialogContactListItemBinding.inflate(layoutInflater, parent, false)
        return ContactViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ContactListItemEntity> =
            object : DiffUtil.ItemCallback<ContactListItemEntity>() {
                override fun areItemsTheSame(
                    oldItem: ContactListItemEntity,
                    newItem: ContactListItemEntity
                ): Boolean {
                    // Identity uses the entity's equals, so an item whose fields differ counts as
                    // a different item, not as an updated one.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: ContactListItemEntity,
                    newItem: ContactListItemEntity
                ): Boolean {
                    // imgType is not compared, so a change of icon alone does not rebind the row.
                    return oldItem.contactName == newItem.contactName && oldItem.addrName == newItem.addrName
                }
            }
    }
}
