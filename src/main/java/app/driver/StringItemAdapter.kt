/*
 * Shows a list of plain strings, each in a single label row. ListAdapter diffs each submitted list
 * against the current one on a background thread before updating rows.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class StringItemAdapter : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                // Two strings count as the same item only when they are exactly equal, case
                // included.
                return java.lang.String.valueOf(oldItem) == java.lang.String.valueOf(newItem)
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                // Case is ignored here, but DiffUtil only consults this method for pairs that
                // areItemsTheSame has already matched.
                return java.lang.String.valueOf(oldItem) .equals(java.lang.String.valueOf(newItem),ignoreCase = true)
            }
        }
    }

    class StringViewHolder(private val binding: WithdrawalDepositPointItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindText(text: String) {
            binding.label.text = text
        }
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): StringItemAdapter.StringViewHolder {
        val binding = LayoutInflater.from(parent.context).let {
            WithdrawalDepositPointItemBinding.inflate(it, parent, false)
        }
        return StringViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun bindItem(holder: StringItemAdapter.StringViewHolder, position: Int) {
        // getItem returns the String at this position, and toString yields the same text.
        holder.bindText(getItem(position).toString())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StringViewHolder instances.
        bindItem(holder as StringViewHolder, position = position)
    }
}
