/*
 * Supplies service-evaluation comments to the Paging library. Pages are numbered from 1, and each
 * load requests one page of pageSize from the repository and keeps only each item's comment.
 * getRefreshKey picks the page key next to the anchor position for a refresh.
 */
package app.driver

import androidx.paging.PagingSource
import androidx.paging.PagingState

internal class PageLoader(
    private val pageSize: Int,
    private val repository: ServiceEvaluationRepository,
) : PagingSource<Int, String>() {

    override fun getRefreshKey(state: PagingState<Int, String>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A page with prevKey 2 gives 3. A first page, whose prevKey is null, falls back to
            // its nextKey minus one, e.g. 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)
                ?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
        var prevKey: Int? = null
        var nextKey: Int? = null
        val dataList = mutableListOf<String>()

        try {
            val page = params.key ?: 1
            // Page 1 has no previous key, so prepending stops there.
            prevKey = if (page == 1) null else page - 1
            val result =
                repository.fetchServiceEvaluation(BasePagingArgs(page, pageSize))
            // A failed Result yields an empty page with a null nextKey, which ends paging. Only a
            // thrown exception becomes LoadResult.Error.
            result.getOrNull()?.let { response ->
                val items = response.items
                items.forEach { evaluation ->
                    dataList.add(evaluation.comment)
                }
                // An empty page stops further appends.
                nextKey = if (items.isNotEmpty()) page + 1 else null
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }

        return LoadResult.Page(data = dataList, prevKey = prevKey, nextKey = nextKey)
    }
}
