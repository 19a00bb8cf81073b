/*
 * Shows paged balance records in a RecyclerView, one row per record, each bound by an inner view
 * holder. Paging updates are diffed by serial number and full field equality. The holder colors
 * the amount type by the adapter's record type and turns the seconds-based creation time into a
 * relative date. It makes a row tappable only when actions are enabled and the record has an order
 * UUID, sending taps to the optional listener given through setOnRecordClickListener.
 */
package app.driver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.entity.BalanceRecordType
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagingDataAdapter

class BalanceRecordAdapter(
    private val recordType: BalanceRecordType,
    private val showActions: Boolean
) : PagingDataAdapter<BalanceRecord, RecyclerView.ViewHolder>(BalanceRecordAdapter.BalanceRecordDiffCallback()) {

    interface OnRecordClickListener {
        fun onRecordClick(record: BalanceRecord)
    }

    class BalanceRecordDiffCallback : DiffUtil.ItemCallback<BalanceRecord>() {

        override fun areItemsTheSame(oldItem: BalanceRecord, newItem: BalanceRecord): Boolean {
            // Two records with the same serialNo count as the same row, even when their other
            // fields changed.
            return oldItem.serialNo == newItem.serialNo
        }

        override fun areContentsTheSame(oldItem: BalanceRecord, newItem: BalanceRecord): Boolean {
            // Data class equality compares all eight fields, so a change in any field rebinds the
            // row.
            return oldItem == newItem
        }
    }

    /**
     * Nullable: taps before a listener is set, or after it is cleared with null, are dropped.
     */
    private var listener: OnRecordClickListener? = null

    fun setOnRecordClickListener(listener: OnRecordClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BalanceRecordItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BalanceRecordViewHolder(parent.context, binding, recordType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BalanceRecordViewHolder
        
        // PagingDataAdapter returns null for placeholders that are not loaded yet; such rows are
        // not bound.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    inner class BalanceRecordViewHolder(
        private val context: Context,
        private val binding: BalanceRecordItemBinding,
        private val recordType: BalanceRecordType
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        
        fun bind(item: BalanceRecord) {
            binding.balanceAmount.text = item.amount
            binding.orderId.text = item.description
            binding.balanceAmountType.text = item.amountType
            val amountTypeColor = if (BalanceRecordType.FRAUD_AUDIT_BALANCE === recordType) {
                ContextCompat.getColor(binding.balanceAmountType.context, R.color.valencia_400)
            } else {
                ContextCompat.getColor(binding.balanceAmountType.context, R.color.mine_shaft_900)
            }
            binding.balanceAmountType.setTextColor(amountTypeColor)
            // createTime holds seconds, and widening to Long before multiplying avoids Int
            // overflow, e.g. 1,000 seconds becomes 1,000,000 ms.
            val date = item.createTime.toLong() * 1000
            // If the conversion yields null, the text is set to null and the field shows empty.
            binding.datetime.text = toZonedDateTime(date)
                ?.let { it.formatRelativeDateTime(context) }

            if (showActions && item.orderUUID.isNotEmpty()) {
                binding.arrowIcon.visibility = View.VISIBLE
                binding.contentLayout.setOnClickListener { v: View? -> handleViewClick(item, v) }
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so rows stay aligned.
                binding.arrowIcon.visibility = View.INVISIBLE
                // Holders are reused, so clearing the listener stops a row that was bound earlier
                // with an order UUID from staying tappable.
                binding.contentLayout.setOnClickListener(null)
            }
        }

        private fun handleViewClick(
            item: BalanceRecord,
            v: View?
        ) {
            listener?.onRecordClick(item)
        }
    }
}
