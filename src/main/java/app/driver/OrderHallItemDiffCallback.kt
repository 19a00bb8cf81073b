/*
 * Tells DiffUtil how to compare order hall items. Two items are the same entry when their
 * orderInfo uuids match, and unchanged only when the whole items are equal under ==, so any
 * changed field triggers a rebind.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem

object OrderHallItemDiffCallback : DiffUtil.ItemCallback<OrderHallOrderItem>() {
    override fun areItemsTheSame(oldItem: OrderHallOrderItem, newItem: OrderHallOrderItem): Boolean =
        hasSameUuid(oldItem, newItem)

    override fun areContentsTheSame(oldItem: OrderHallOrderItem, newItem: OrderHallOrderItem): Boolean =
        isSameContent(oldItem, newItem)

    fun hasSameUuid(
        oldItem: OrderHallOrderItem,
        newItem: OrderHallOrderItem
    ): Boolean = oldItem.orderInfo.uuid == newItem.orderInfo.uuid

    fun isSameContent(
        oldItem: OrderHallOrderItem,
        newItem: OrderHallOrderItem
    ): Boolean = oldItem == newItem
}
