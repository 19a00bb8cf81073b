/*
 * Shows order-hall items in a RecyclerView list, where ListAdapter diffs each submitted list with
 * OrderHallItemDiffCallback before updating rows. The constructor's dependencies are handed to
 * every new OrderHallViewHolder once, and each bind passes the item, its position and the settings
 * store again.
 */
package app.driver

import android.view.ViewGroup
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem
import androidx.recyclerview.widget.ListAdapter

class OrderListAdapter(
    private val settingsStore: CommonConfigStore,
    private val clock: TimeProvider,
    private val elapsedClock: TimeProvider,
    private val onItemClick: (OrderHallOrderItem, Int) -> Unit,
    private val listener: OrderHallItemClickListener?,
    private val badgesBuilder: OrderBadgesBuilder
) : ListAdapter<OrderHallOrderItem, OrderHallViewHolder>(OrderHallItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHallViewHolder {
        return OrderHallViewHolder.create(
            parent = parent,
            viewModel = settingsStore,
            zoneProvider = clock,
            clock = elapsedClock,
            onItemClick = onItemClick,
            closeListener = listener,
            priceFormatter = badgesBuilder,
        )
    }

    /**
     * getItem reads from the list most recently submitted to ListAdapter, so position must be
     * within its current size.
     */
    override fun onBindViewHolder(holder: OrderHallViewHolder, position: Int) {
        holder.bind(getItem(position), position, settingsStore)
    }
}
