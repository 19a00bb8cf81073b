/*
 * Shows a price breakdown list made of three DisplayRow kinds: category, child and remark rows.
 * Each kind's layout resource ID is also its view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder all agree through that one value. New lists go through ListAdapter, which diffs
 * them with RowDiffCallback. The LifecycleOwner given to the adapter is passed only to remark
 * holders.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.driver.DisplayRow.CategoryRow
import app.driver.DisplayRow.ChildRow
import app.driver.DisplayRow.RemarkRow
import com.garterio.driver.module_home.R
import androidx.recyclerview.widget.ListAdapter

class HomePriceBreakdownAdapter constructor(
    private val listener: LifecycleOwner
) : ListAdapter<DisplayRow, RecyclerView.ViewHolder>(RowDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else yet must return a value, so these three cases cover every
        // DisplayRow; a new row kind needs a case here and another in onCreateViewHolder.
        return when (getItem(position)) {
            is CategoryRow -> R.layout.home_price_breakdown_category
            is ChildRow -> R.layout.home_price_breakdown_child
            is RemarkRow -> R.layout.home_price_breakdown_remark
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always one of the layout IDs from getItemViewType, and any other value
        // throws.
        return when (viewType) {
            R.layout.home_price_breakdown_category -> CategoryViewHolder(
                PriceBreakdownCategoryBinding.inflate(inflater, parent, false)
            )

            R.layout.home_price_breakdown_child -> ChildViewHolder(
                PriceBreakdownChildBinding.inflate(inflater, parent, false)
            )

            R.layout.home_price_breakdown_remark -> RemarkViewHolder(
                listener,
                PriceBreakdownRemarkBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException("Unsupported viewType [$viewType]")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because each holder was created for the view type of this same row kind.
        when (holder) {
            is CategoryViewHolder -> holder.bind(item as CategoryRow)
            is ChildViewHolder -> holder.bind(item as ChildRow)
            is RemarkViewHolder -> holder.bind(item as RemarkRow)
        }
    }

    class CategoryViewHolder(private val binding: PriceBreakdownCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CategoryRow) {
            binding.title.text = row.title
            binding.amount.text = row.amount
        }
    }

    class ChildViewHolder(private val binding: PriceBreakdownChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ChildRow) {
            binding.title.text = row.title
            binding.amount.text = row.amount
            binding.remark.apply {
                // A blank remark is set to GONE so it takes no space; setting VISIBLE again is
                // needed because holders are recycled between rows.
                if (row.remark.isNotBlank()) {
                    visibility = View.VISIBLE
                    text = row.remark
                } else {
                    visibility = View.GONE
                }
            }

        }
    }

    class RemarkViewHolder(
        private val listener: LifecycleOwner,
        private val binding: PriceBreakdownRemarkBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: RemarkRow) {
            // The lifecycle owner must be set so LiveData used in the binding's expressions
            // updates the views; the row itself is passed as the binding's listener variable.
            binding.lifecycleOwner = listener
            binding.setListener(row)
        }
    }
}
