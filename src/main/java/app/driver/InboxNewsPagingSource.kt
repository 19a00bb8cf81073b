/*
 * Loads news items page by page from InboxService, using page numbers that start at 1 as keys and
 * sending the device identifier with each request.
 */
package app.driver

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garterio.lib_common.tracking.appLogger

internal class InboxNewsPagingSource(
    private val pageSize: Int,
    private val repository: InboxService
) : PagingSource<Int, NewsItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
        return try {
            // A null key means the first load, which starts at page 1.
            val nextPageNumber = params.key ?: 1

            // A null list counts as empty. A page shorter than pageSize ends paging: with pageSize
            // 20, 12 items give a nextKey of null. Page 1 never gets a prevKey.
            repository.fetchNewsList(
                BasePagingArgs(
                    nextPageNumber,
                    pageSize
                ),
                DeviceInfoHelper.getLowercaseIdentifier().toString()
            ).fold(
                onSuccess = { data: List<NewsItem>? ->
                    val list = data ?: emptyList()
                    LoadResult.Page(
                        data = list,
                        prevKey = if (nextPageNumber <= 1) null else nextPageNumber - 1,
                        nextKey = if (list.size < pageSize) null else nextPageNumber + 1
                    )
                },
                onFailure = { LoadResult.Error(it) }
            )

        } catch (e: Exception) {
            // Only thrown exceptions are logged; a failed result handled by fold returns Error
            // without logging.
            appLogger.warn(e, "InboxNewsPagingSource load error.")
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? {
        val centerPosition: Int = state.anchorPosition ?: return null
        // Refreshes from the page nearest the anchor: a prevKey of 2 gives page 3. If prevKey is
        // null, nextKey minus one is used, so page 1 with a nextKey of 2 gives 1.
        return state.closestPageToPosition(centerPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(centerPosition)?.nextKey?.minus(1)
    }
}
