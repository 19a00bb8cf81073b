package app.driver

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The inbox as the screens read it: the red count of news and notifications from the server (held
 * in the red-count cache for the read ad ids it was asked with), the latest ids the driver has seen
 * (kept per driver in the local store), and the news list with its read ad ids.
 */
@Singleton
class InboxServiceImpl @Inject constructor(
    private val accountService: DriverAccountService,
    private val latestIdStore: InboxLatestIdApi,
    private val remoteSource: InboxRemoteApi,
    private val readAdIdsStore: TokenStore,
    private val logger: DriverLogger,
    private val redCountCache: CacheResponseStore<String?, InboxRedCountResponse>,
) : InboxService {

    private val unreadCount = MutableStateFlow(0)

    override suspend fun fetchInboxData(): ApiResult<InboxData> = try {
        val redCount = loadRedCount(readAdIdsStore.getDriverToken())
        unreadCount.value = redCount.newNews
        ApiResult.ApiSuccess(
            InboxData(
                latestId = InboxLatestId(redCount.latestId.news, redCount.latestId.notification),
                unreadNewsCount = redCount.newNews,
            )
        )
    } catch (e: Exception) {
        logger.warn(TAG, e, "fetchInboxData failed")
        ApiResult.ApiError(e)
    }

    /** Records the newest notification the driver has seen. */
    override suspend fun updateInboxItem(inboxId: Long, deviceId: String): Result<Unit> = runCatching {
        latestIdStore.fetchLatestIdsSince(storeKey(deviceId), inboxId)
        Unit
    }

    /** The latest ids the driver has seen, as stored; -1 where none was stored. */
    override suspend fun fetchInboxItem(deviceId: String): Result<InboxLatestId> = runCatching {
        val ids = latestIdStore.fetchLatestIds(storeKey(deviceId))
        InboxLatestId(ids.news, ids.notification)
    }

    override fun observeUnreadCount(): StateFlow<Int> = unreadCount.asStateFlow()

    override suspend fun clearInbox() {
        redCountCache.clearCache()
        unreadCount.value = 0
    }

    /**
     * The server answers the whole news list for the read ad ids; the page is cut from it here.
     * The read ad ids that are still in effect replace the stored ones, and the newest news id
     * is recorded as seen.
     */
    override suspend fun fetchNewsList(pagingArgs: BasePagingArgs, deviceId: String): Result<List<NewsItem>> = runCatching {
        val response = remoteSource.fetchInbox(readAdIdsStore.getDriverToken())
        if (response.inboxNewsList.isNotEmpty()) {
            readAdIdsStore.setDriverToken(response.readAndEffectiveAdIds)
            latestIdStore.fetchNewerIds(storeKey(deviceId), response.inboxNewsList.maxOf { it.newsId })
        }
        val from = (pagingArgs.page - 1).coerceAtLeast(0) * pagingArgs.pageSize
        response.inboxNewsList.drop(from).take(pagingArgs.pageSize).map { item ->
            NewsItem(
                id = item.newsId,
                title = item.title,
                content = item.picUrl,
                type = item.clickAction,
                linkUrl = item.clickUrl,
                readStatus = if (item.readedAt > 0) 1 else 0,
                timestamp = item.timestamp,
            )
        }
    }

    /** Serves the cached red count while it is fresh and was asked for the same read ad ids. */
    private suspend fun loadRedCount(readAdIds: String?): InboxRedCountResponse {
        val cached = redCountCache.loadCache()
        if (cached != null && redCountCache.isExpired() && redCountCache.isStale(readAdIds)) {
            return cached
        }
        val fetched = redCountCache.fetchResponse(readAdIds)
        redCountCache.saveResponse(readAdIds, fetched, redCountCache.getExpiryMillis())
        return fetched
    }

    /** The local store keeps the ids per driver fid; before the account is known, per device. */
    private fun storeKey(deviceId: String): String =
        accountService.getAccountInfo()?.driverFid?.takeIf { it.isNotEmpty() } ?: deviceId

    private companion object {
        const val TAG = "InboxServiceImpl"
    }
}
