package app.driver

import javax.inject.Inject

/**
 * The inbox red-count cache: one answer of the red-count call, for the read ad ids it was asked
 * with, kept for the given life span. It matches a request only for the same read ad ids.
 */
class CachedRedCount @Inject constructor(
    private val remoteSource: InboxRemoteApi,
    private val lifeSpan: TimeoutCheck,
) : AbstractResponseCache<String?, InboxRedCountResponse>() {

    private var cachedReadAdIds: String? = null

    override fun getTtlMillis(): Long = lifeSpan.now()

    override fun isCacheValid(): Boolean = lifeSpan.isExpired(cacheTimestamp)

    override suspend fun checkStale(input: String?): Boolean = getCache() != null && input == cachedReadAdIds

    override suspend fun fetchResponse(input: String?): InboxRedCountResponse = remoteSource.fetchInboxItem(input)

    override suspend fun fetchAndStore(
        input: String?,
        response: InboxRedCountResponse,
        timestamp: Long?,
    ): InboxRedCountResponse {
        cachedReadAdIds = input
        return response
    }
}
