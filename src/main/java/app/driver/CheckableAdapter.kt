/*
 * Shows SelectableItem rows as checkboxes and clears the previously remembered checkbox when
 * another is checked. onBindViewHolder records the bound row whose item is checked and wires each
 * box's click to onCheckChanged. onCheckChanged unchecks the remembered box and its item, updates
 * the clicked item, then notifies the listener given to setClickListener. selectedBox and
 * selectedPosition are shared between binding and clicks, so the last checked row to be bound
 * replaces the remembered selection.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter

@KeepAnnotation(allowObfuscation = false)
class CheckableAdapter :
    ListAdapter<SelectableItem, CheckableAdapter.CheckViewHolder>(
        diffCallback
    ) {
    private var clickListener: ((SelectableItem) -> Unit)? = null
    private var selectedBox: CheckBox? = null
    private var selectedPosition: Int? = null
    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
        if (item.checked) {
            selectedBox = holder.binding.checkBox
            selectedPosition = position
        }
        holder.binding.checkBox.setOnClickListener { view ->
            FragmentLifecycleHooks.untrackView(view)
            onCheckChanged(item, view)
        }
    }

    private fun onCheckChanged(item: SelectableItem, view: View) {
        // bind stores the row's position in the checkbox tag, so the tag is always an Int here.
        val associatedPosition = view.tag as Int
        val checked = (view as CheckBox).isChecked
        if (checked) {
            // Clear the previously selected box so only one stays checked
            if (selectedBox != null) {
                selectedBox!!.isChecked = false
                // This skips a stale position once the list has shrunk, where getItem would throw;
                // for example, selectedPosition 5 with itemCount 3 leaves the items alone.
                if (selectedPosition != null && itemCount > selectedPosition!!)
                    getItem(selectedPosition!!).checked = false
            }
            // Only an item whose state is exactly false becomes the remembered selection. With
            // true or null, selectedBox still points at the box that was just unchecked.
            if (item.state == false) {
                selectedBox = view
                selectedPosition = associatedPosition
            }
        } else {
            selectedBox = null
        }

        // The item is changed in place, so the list held by ListAdapter sees the new checked value
        // without a resubmit.
        item.checked = view.isChecked
        clickListener?.invoke(item)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val binding = PodFailedReasonItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CheckViewHolder(binding)
    }


    fun setClickListener(listener: ((SelectableItem) -> Unit)?) {
        this.clickListener = listener
    }

    class CheckViewHolder(val binding: PodFailedReasonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectableItem, position: Int) {
            binding.checkBox.isChecked = item.checked
            binding.checkBox.text = item.value
            binding.checkBox.tag = position
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<SelectableItem> =
            object : DiffUtil.ItemCallback<SelectableItem>() {
                override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
                    // Data class equality compares label, value, state and checked, so the same
                    // row with a different checked value counts as a different item.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: SelectableItem,
                    newItem: SelectableItem
                ): Boolean {
                    // The label and state fields are not compared here.
                    return oldItem.checked == newItem.checked &&
                            oldItem.value == newItem.value
                }
            }
    }
}
