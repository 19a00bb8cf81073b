package app.driver

import androidx.recyclerview.widget.DiffUtil

/**
 * Equality serves as both the identity and the content check, so any change replaces the item
 * instead of updating it.
 */
object PermissionListItemDiffCallback : DiffUtil.ItemCallback<PermissionListItem>() {

    override fun areContentsTheSame(oldItem: PermissionListItem, newItem: PermissionListItem): Boolean =
        isSameContent(oldItem, newItem)

    override fun areItemsTheSame(oldItem: PermissionListItem, newItem: PermissionListItem): Boolean =
        isSameItem(oldItem, newItem)

    fun isSameItem(oldItem: PermissionListItem, newItem: PermissionListItem): Boolean =
        oldItem == newItem

    fun isSameContent(oldItem: PermissionListItem, newItem: PermissionListItem): Boolean =
        oldItem == newItem
}
