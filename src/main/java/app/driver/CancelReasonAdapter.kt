/*
 * Shows cancellation detail reasons as checkbox rows and keeps at most one of them checked after
 * each click. Binding copies each item's isSelected flag onto its checkbox and stores the row
 * position in the checkbox tag. A click unchecks the box held in selectedBox, clears the previous
 * item's flag by its stored position, records the new box and position, and writes the new state
 * back onto the item. The callback given to setOnSelectionChanged then receives the item's
 * reasonId and the new checked state.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.mvvm.order_cacel.CancelReasonList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CancelReasonAdapter :
    ListAdapter<CancelReasonList.Reason.DetailReason, CancelReasonAdapter.ReasonViewHolder>(DIFF_CALLBACK) {

    /**
     * Set from the checkbox tag, which holds the bound row's position, so the old item can be
     * cleared.
     */
    private var selectedPosition: Int? = null

    /**
     * Box that is currently checked, so a click on another row can uncheck it directly; binding a
     * selected item stores it, and unchecking a box sets it back to null.
     */
    private var selectedBox: CheckBox? = null


    /**
     * Gets the clicked reasonId and whether its box is now checked; while it is null, clicks still
     * update the items and the selection fields.
     */
    private var onSelectionChanged: ((Int, Boolean) -> Unit)? = null

    fun setOnSelectionChanged(function: (Int, Boolean) -> Unit) {
        this.onSelectionChanged = function
    }

    class ReasonViewHolder(val binding: RecordDetailCancelReasonItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: CancelReasonList.Reason.DetailReason) {
            binding.detailReasonText.text = item.reasonText
        }
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        bindItemViewHolder(holder as ReasonViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Check state comes from the item's isSelected flag, which the click handler changes in place,
     * so a recycled holder shows the right state when it is bound again.
     */
    fun bindItemViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.binding.detailReasonText.isChecked = item.isSelected
        // The click handler reads this tag to learn which row's item to clear when another row is
        // checked later.
        holder.binding.detailReasonText.tag = position
        if (item.isSelected) {
            selectedBox = holder.binding.detailReasonText
        }
        // A CheckBox toggles itself before calling its click listener, so isChecked here is
        // already the state after the click.
        var onCheckChanged: (View) -> Unit = { view ->
            val checkBox = view as CheckBox
            val boxPosition: Int? = checkBox.tag as Int?
            if (checkBox.isChecked) {
                // only one reason stays checked: clear the previously checked one
                if (selectedBox != null && selectedBox != checkBox) {
                    selectedBox?.isChecked = false
                    selectedPosition?.let { prevPosition ->
                        if (itemCount > prevPosition) {
                            getItem(prevPosition).isSelected = false
                        }
                    }
                }
                selectedBox = checkBox
                selectedPosition = boxPosition
            } else {
                // Unchecking leaves selectedPosition unchanged; only the box reference is dropped.
                selectedBox = null
            }
            item.isSelected = checkBox.isChecked
            onSelectionChanged?.invoke(item.reasonId, holder.binding.detailReasonText.isChecked)
        }

        holder.binding.detailReasonText.setOnClickListener { v ->
            onCheckChanged(v)
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecordDetailCancelReasonItemBinding.inflate(layoutInflater, parent, false)
        return ReasonViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CancelReasonList.Reason.DetailReason> =
            object : DiffUtil.ItemCallback<CancelReasonList.Reason.DetailReason>() {
                override fun areItemsTheSame(
                    oldItem: CancelReasonList.Reason.DetailReason,
                    newItem: CancelReasonList.Reason.DetailReason
                ): Boolean {
                    // Items count as the same only when they are equal as whole objects;
                    // areContentsTheSame then compares just reasonId and isSelected.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CancelReasonList.Reason.DetailReason,
                    newItem: CancelReasonList.Reason.DetailReason
                ): Boolean {
                    return oldItem.reasonId == newItem.reasonId && oldItem.isSelected == newItem.isSelected
                }
            }
    }
}
