/*
 * Lists the top-level cancellation reasons as plain text rows. Each row reports its reason text to
 * the callback set with setOnReasonClick, through a DebouncedClickListener2. The lists it shows
 * come from ListAdapter and are diffed with DIFF_CALLBACK.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.mvvm.order_cacel.CancelReasonList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CancelReasonTextAdapter :
    ListAdapter<CancelReasonList.Reason, CancelReasonTextAdapter.ReasonTextViewHolder>(
        DIFF_CALLBACK
    ) {

    class ReasonTextViewHolder(val binding: CancelReasonItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CancelReasonList.Reason) {
            binding.reasonText.text = item.reasonText
        }
    }

    override fun onBindViewHolder(holder: ReasonTextViewHolder, position: Int) {
        bindItemViewHolder(holder as ReasonTextViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonTextViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * The listener is replaced on every bind and captures the item that was bound, so a recycled
     * holder reports the text of the item it currently shows.
     */
    fun bindItemViewHolder(holder: ReasonTextViewHolder, position: Int) {
        val reason = getItem(position)
        holder.bind(reason)
        holder.binding.root.setOnClickListener(object : DebouncedClickListener2() {
            override fun onDebouncedClick(v: View) {
                onReasonClick?.invoke(reason.reasonText)
            }
        })
    }

    /**
     * Null until setOnReasonClick is called; until then, clicks on rows do nothing.
     */
    private var onReasonClick: ((String) -> Unit)? = null
    fun setOnReasonClick(function: (String) -> Unit) {
        this.onReasonClick = function
    }

    /**
     * Returns the callback that is currently set, or null if none has been set.
     */
    fun getOnReasonClick(): ((String)->Unit)? {
        return onReasonClick
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ReasonTextViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CancelReasonItemBinding.inflate(layoutInflater, parent, false)
        return ReasonTextViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CancelReasonList.Reason> =
            object :
                DiffUtil.ItemCallback<CancelReasonList.Reason>() {
                override fun areItemsTheSame(
                    oldItem: CancelReasonList.Reason,
                    newItem: CancelReasonList.Reason
                ): Boolean {
                    // Rows match only when the reasons are equal as whole objects; for matching
                    // rows, only a change in reasonText counts as changed content.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CancelReasonList.Reason,
                    newItem: CancelReasonList.Reason
                ): Boolean {
                    return oldItem.reasonText == newItem.reasonText
                }
            }
    }
}
