/*
 * Lists fee rows that show a label and an amount, each row being either read-only or clickable. A
 * clickable row passes its stored dataPosition, not its adapter position, to its own callback, and
 * shows a trailing arrow with no end margin. A read-only row clears the listener and drawable and
 * uses a 20 dp end margin instead. Because views are recycled, each bind sets the listener,
 * drawable and margin for the current kind, so nothing carries over from a previous row.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.R
import com.garterio.utils.setMargin
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

@ClassObfuscation(enabled = false)
class FeeAdapter : ListAdapter<FeeAdapter.FeeItem, FeeAdapter.FeeViewHolder>(FeeDiffCallback) {

    /**
     * label and amount are shown exactly as given, so any formatting happens before items are
     * built.
     */
    sealed class FeeItem {
        abstract val label: String
        abstract val amount: String

        // Non editable
        data class NonEditable(
            override val label: String,
            override val amount: String
        ) : FeeItem()

        // Editable
        data class Editable(
            override val label: String,
            override val amount: String,
            val dataPosition: Int,
            val onClick: (Int) -> Unit
        ) : FeeItem()
    }

    class FeeViewHolder(val binding: AddOnFeeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeAdapter.FeeViewHolder =
        FeeViewHolder(AddOnFeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.labelText.text = item.label
        holder.binding.amountText.text = item.amount

        val editable = item is FeeItem.Editable
        if (editable) {
            val editableItem = item as FeeItem.Editable
            holder.binding.root.setOnClickListener {
                editableItem.onClick(editableItem.dataPosition)
            }
            holder.binding.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_add_on_fee_right_arrow,
                0
            )
            // Passes the current left, top and bottom margins back unchanged and 0 for the third
            // argument.
            holder.binding.amountText.run {
                setMargin(
                    marginLeft,
                    marginTop,
                    0,
                    marginBottom
                )
            }
        } else {
            holder.binding.root.setOnClickListener(null)
            holder.binding.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            // 20 is converted to pixels for this context before being applied as the third margin.
            holder.binding.amountText.run {
                setMargin(
                    marginLeft,
                    marginTop,
                    20.dpToPx(holder.binding.root.context),
                    marginBottom
                )
            }
        }
    }

    /**
     * Identity is full equality, so a row with any changed field is treated as removed and
     * inserted rather than updated. Lambdas usually compare by reference, so an Editable item
     * rebuilt with a new callback instance counts as a different row.
     */
    private object FeeDiffCallback : DiffUtil.ItemCallback<FeeItem>() {
        override fun areItemsTheSame(oldItem: FeeItem, newItem: FeeItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FeeItem, newItem: FeeItem): Boolean = areItemsTheSame(oldItem, newItem)
    }
}
