/*
 * Diffs plain strings, where value equality serves as both identity and content, so equal strings
 * count as one item.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil

object StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean
    = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean
    = oldItem == newItem
}
