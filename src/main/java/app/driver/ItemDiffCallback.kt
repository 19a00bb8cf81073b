/*
 * Tells ListAdapter which rows changed by comparing ItemModel with equals, both for identity and
 * for contents. Any changed field therefore counts as a different item, and that row is removed
 * and inserted rather than updated in place.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil 回调，用于准确更新列表。
 */
class ItemDiffCallback : DiffUtil.ItemCallback<ItemModel>() {

    override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return itemsMatch(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return contentsMatch(oldItem, newItem)
    }

    /** 判断 [oldModel] 与 [newModel] 是否为同一个 item。 */
    private fun itemsMatch(oldModel: ItemModel, newModel: ItemModel): Boolean {
        return oldModel == newModel
    }

    /** 判断 [oldModel] 与 [newModel] 的内容是否相同。 */
    private fun contentsMatch(oldModel: ItemModel, newModel: ItemModel): Boolean {
        return itemsMatch(oldModel, newModel)
    }
}
