/*
 * Returns cached data while it is younger than its poll interval. Otherwise it reads from the
 * remote source, stores the response with the current uptime, and returns it mapped to the domain
 * type. refresh only clears the cache, so the next fetchInfo call always goes to the remote
 * source.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class UnreadTaskRepository @Inject constructor(
    private val remoteSource: SessionReader,
    private val localCache: SessionCacheApi,
    private val clock: TimeProvider,
) : StickerDiscountRepository {
    override suspend fun fetchInfo(): Result<StickerCommissionDiscountInfo> {
        val cache = localCache.readSession() ?: return refreshTaskList()
        // A missing interval counts as 0, so any positive elapsed time forces a refresh; an
        // interval of 60 keeps the cache for up to 60000 ms.
        val interval = cache.pollIntervalSeconds ?: 0
        val lastTime = cache.lastPollTime ?: 0L
        val elapsed = clock.getUptimeMillis() - lastTime
        // Fetch again once the cached entry is older than its poll interval
        if (elapsed > interval * 1000) {
            return refreshTaskList()
        }
        return Result.success(cache.toDomain())
    }

    override suspend fun refresh() {
        localCache.clearSession()
    }

    private suspend fun refreshTaskList(): Result<StickerCommissionDiscountInfo> {
        try {
            val response = remoteSource.readSession()
            localCache.writeSession(response, clock.getUptimeMillis())
            return Result.success(response.toDomain())
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    companion object
}
