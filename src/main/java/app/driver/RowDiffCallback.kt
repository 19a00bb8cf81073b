/*
 * Lets DiffUtil match display rows by class plus key, so rows of different kinds sharing a key
 * stay separate, and treats contents as unchanged only when data class equality holds across every
 * field.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil

object RowDiffCallback : DiffUtil.ItemCallback<DisplayRow>() {

    override fun areItemsTheSame(
        oldItem: DisplayRow,
        newItem: DisplayRow
    ): Boolean {
        return oldItem.hasSameKey(newItem)
    }

    override fun areContentsTheSame(
        oldItem: DisplayRow,
        newItem: DisplayRow
    ): Boolean {
        return oldItem.contentsEqual(newItem)
    }

    private fun DisplayRow.hasSameKey(other: DisplayRow) =
        this::class == other::class && this.key == other.key

    private fun DisplayRow.contentsEqual(
        other: DisplayRow
    ) = this == other

}
