/*
 * Declares inbox operations keyed by device id: fetching the summary and the latest ids, updating
 * one item, paging news and clearing the inbox. The unread count is exposed as a StateFlow.
 */
package app.driver

import kotlin.Result
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
interface InboxService {

    suspend fun fetchInboxData(): ApiResult<InboxData>

    suspend fun updateInboxItem(inboxId: Long, deviceId: String): Result<Unit>

    suspend fun fetchInboxItem(deviceId: String): Result<InboxLatestId>

    fun observeUnreadCount(): StateFlow<Int>

    suspend fun clearInbox()

    suspend fun fetchNewsList(
        pagingArgs: BasePagingArgs,
        deviceId: String
    ): Result<List<NewsItem>>
}
