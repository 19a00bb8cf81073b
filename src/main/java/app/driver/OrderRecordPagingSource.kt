/*
 * Loads pages of order records for one filter, for Paging 3. Each load maps the list filter to the
 * request filter, records a tracking event, then fetches one page. A failure becomes
 * LoadResult.Error, and a success becomes a Page whose neighbour keys come from the page number
 * and size. On refresh, the key is taken from the page nearest the anchor.
 */
package app.driver

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.garterio.driver.module_record.mvvm.recordorderlist.Filter
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderRecordListArgs
import com.garterio.lib_common.tracking.getAppLogger
import app.driver.OrderApiService as OrderRepository

class OrderRecordPagingSource(
    private val repository: OrderRepository,
    private val filter: Filter,
    private val tracker: EventTracker
) : PagingSource<Int, OrderInfo>() {

    companion object {
        /**
         * Page numbers start at 1, not 0.
         */
        private const val PAGE_INDEX = 1
        private const val PAGE_SIZE = 20
    }

    /**
     * Picks the page nearest the anchor. If that page has prevKey 2, this gives 2 + 1 = 3, so the
     * visible page is reloaded. Returns null when there is no anchor yet.
     */
    override fun getRefreshKey(state: PagingState<Int, OrderInfo>): Int? =
        state.resolveRefreshKey()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderInfo> {
        // The first load has no key, so it starts at page 1.
        val pageIndex = params.key ?: PAGE_INDEX
        val orderListParam = OrderRecordListArgs(
            when (filter) {
                Filter.ON_GOING -> OrderRecordListArgs.Filter.ON_GOING
                Filter.COMPLETED -> OrderRecordListArgs.Filter.COMPLETED
                Filter.CANCELLED -> OrderRecordListArgs.Filter.CANCELLED
            },
            pageIndex,
            PAGE_SIZE
        )
        tracker.track(OrderFlowEvent.GetOrderListInRecordTab(filter.status, pageIndex, PAGE_SIZE))
        val orderTotal =
            repository.fetchOrderRecordList(orderListParam).getOrElse {
                getAppLogger().warn(it, "load fail")
                return LoadResult.Error(it)
            }.orderList
        return LoadResult.Page(
            data = orderTotal,
            prevKey = if (pageIndex > PAGE_INDEX) pageIndex - 1 else null,
            nextKey = if (orderTotal.size < PAGE_SIZE) null else pageIndex + 1
        )
    }

    /**
     * 获取刷新位置的页码
     * @return 刷新时应该使用的页码，如果无法确定则返回 null
     */
    private fun PagingState<Int, OrderInfo>.resolveRefreshKey(): Int? =
        anchorPosition?.let { anchorPos ->
            closestPageToPosition(anchorPos)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
}
