/*
 * Tells DiffUtil that two OrderInfo rows are the same order when their uuid matches, and that a
 * matched row needs rebinding only when the whole objects differ by equals.
 */
package app.driver

import androidx.recyclerview.widget.DiffUtil
import com.garterio.global.driver.common.entity.OrderInfo

object OrderDiffCallback : DiffUtil.ItemCallback<OrderInfo>() {
    override fun areItemsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean =
        sameUuid(oldItem, newItem)

    override fun areContentsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean =
        sameContent(oldItem, newItem)

    fun sameUuid(first: OrderInfo, second: OrderInfo): Boolean = first.uuid == second.uuid
    fun sameContent(first: OrderInfo, second: OrderInfo): Boolean = first == second


}
