/*
 * Works out which order cards in a RecyclerView are at least 45% on screen and passes them to a
 * listener. notifyVisibleOrders reads the first and last visible positions and finds the order
 * adapter inside a ConcatAdapter. It then walks back over those positions, subtracting the banner
 * rows placed ahead of the orders. Each mostly visible order goes into a map keyed by uuid and
 * into a set of uuids. listener is lateinit and must be set before any refresh.
 */
package app.driver

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garterio.global.driver.common.entity.OrderInfo
import kotlin.math.max

class OrderCardVisibilityHelper(
    private val recyclerView: RecyclerView,
    private val logger: DriverLogger
) {

    interface OrderVisibilityListener {
        fun onOrdersVisible(orders: Map<String, OrderInfo>, visibleOrderIds: Set<String>)
    }

    lateinit var listener: OrderVisibilityListener

    /** The list moved or changed: the orders on screen are reported again. */
    fun refresh() = notifyVisibleOrders()

    fun notifyVisibleOrders() {
        val layoutManager = (recyclerView.layoutManager) as? LinearLayoutManager ?: return
        val firstVisibleIndex =
            layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex =
            layoutManager.findLastVisibleItemPosition()

        // NO_POSITION means nothing is laid out, so no listener call is made.
        if (firstVisibleIndex == RecyclerView.NO_POSITION) return

        val concatAdapter = recyclerView.adapter as? ConcatAdapter ?: return

        // Find the OrderListNewAdapter among the concatenated adapters
        val orderListNewAdapter = concatAdapter.adapters.firstOrNull { it is OrderListAdapter } as? OrderListAdapter

        if (orderListNewAdapter != null) {
            // The count passed is last minus first. With positions 2 to 6 and one banner row, the
            // loop visits order indices 5 down to 1, which are positions 6 down to 2.
            collectVisibleOrders(lastVisibleIndex - firstVisibleIndex, lastVisibleIndex, orderListNewAdapter, layoutManager)
        } else {
            logger.error("OrderCardVisibilityHelper", "OrderListNewAdapter not found in ConcatAdapter")
        }
    }

    private fun collectVisibleOrders(
        visibleItemCount: Int,
        lastVisibleIndex: Int,
        orderListNewAdapter: OrderListAdapter,
        layoutManager: LinearLayoutManager
    ) {
        val orders = mutableMapOf<String, OrderInfo>()
        val visibleOrderIds = mutableSetOf<String>()

        val headerItemCount = getHeaderItemCount() // Get the number of header items (Banner)
        // Adapter positions count banner rows first, so subtracting them gives the index within
        // the order list.
        val lastOrderIndex = lastVisibleIndex - headerItemCount

        // Walk backwards from the last visible order item
        for (i in lastOrderIndex downTo max(0, (lastOrderIndex - visibleItemCount))) {
            // getOrNull skips indices past the end of currentList.
            orderListNewAdapter.currentList.getOrNull(i)?.let { orderItem ->
                // Account for header items when getting the view
                val view = layoutManager.findViewByPosition(i + headerItemCount)
                if (view != null) {
                    if (isViewMostlyVisible(view)) {
                        // Add the order info to the collections
                        orders[orderItem.orderInfo.uuid] = orderItem.orderInfo
                        visibleOrderIds.add(orderItem.orderInfo.uuid)
                    }
                } else {
                    logger.error("OrderCardVisibilityHelper", "View is null for index: $i")
                }
            }
        }

        // Called even when both collections are empty, so the listener also learns that no order
        // is visible.
        listener.onOrdersVisible(orders, visibleOrderIds)
    }

    private fun getHeaderItemCount(): Int {
        // Retrieve the header adapter, assuming BannerAdapter is present
        val concatAdapter = recyclerView.adapter as? ConcatAdapter ?: return 0
        // Only the first BannerAdapter counts; with none, orders are taken to start at position 0.
        return concatAdapter.adapters.firstOrNull { it is BannerAdapter }?.itemCount ?: 0
    }

    private fun isViewMostlyVisible(view: View): Boolean {
        if (view.visibility != View.VISIBLE) {
            return false
        }

        val rect = Rect()
        val isGlobalVisible = view.getGlobalVisibleRect(rect)

        if (!isGlobalVisible) {
            return false
        }
        val visibleHeight: Float =
            rect.height().toFloat()
        val viewHeight: Float =
            view.height.toFloat()
        val viewVisibleRatio =
            if (viewHeight > 0) visibleHeight / viewHeight else 0f

        return viewVisibleRatio >= 0.45f // At least 45% visible
    }

}
