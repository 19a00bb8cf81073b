package app.driver

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for CpfListItem: year and month rows are matched by their key,
 * and contents are compared by equality.
 */
object CpfItemDiffCallback : DiffUtil.ItemCallback<CpfListItem>() {

    /**
     * Dividers and mixed types never match by identity, so a divider row is always treated as
     * removed and re-inserted rather than moved.
     */
    override fun areItemsTheSame(oldItem: CpfListItem, newItem: CpfListItem): Boolean {
        return when {
            oldItem is CpfListItem.Year && newItem is CpfListItem.Year ->
                oldItem.key == newItem.key
            oldItem is CpfListItem.Month && newItem is CpfListItem.Month ->
                oldItem.key == newItem.key
            else -> false
        }
    }

    /**
     * Relies on data-class equality for Year and Month and on object identity for DividerItem.
     */
    override fun areContentsTheSame(oldItem: CpfListItem, newItem: CpfListItem): Boolean =
        oldItem == newItem
}
