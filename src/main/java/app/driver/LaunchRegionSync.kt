/*
 * Implements a response cache for region settings whose persisted copy lives in RegionConfigStore.
 * Stored entries are read back together with their recorded cacheTime. A miss calls the remote
 * token API with url and env. The response is stamped with a time and its inputs, then saved back
 * to the same store.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Named
import app.driver.CachedRegionConfig as SharedTpl
import app.driver.CachedRegionConfig.CacheInfo
import app.driver.CachedRegionConfig.CacheInfo.CacheInput

internal class LaunchRegionSync @Inject constructor(
    private val remoteService: TokenRemoteApi,
    private val regionApi: RegionConfigStore,
    @Named("AppLifeSpan") private val lifeSpan: TimeoutCheck,
) : AbstractResponseCache<RegionConfigRequestRepoArgs?, SharedTpl>() {

    override fun getTtlMillis(): Long =
        lifeSpan.now()

    override fun isCacheValid(): Boolean =
        lifeSpan.isExpired(cacheTimestamp)

    override suspend fun loadFromSource(): Pair<SharedTpl?, Long?> {
        val cachedResponse = regionApi.loadToken()
        val givenTime = cachedResponse?.cacheInfo?.cacheTime
        return Pair(cachedResponse, givenTime)
    }

    override suspend fun checkStale(input: RegionConfigRequestRepoArgs?): Boolean {
        // A null input is rejected here and in fetchResponse, though fetchAndStore accepts it.
        val inputParams = input ?: throw IllegalArgumentException("missing input arguments")
        val cachedResponse = loadCache()
        val cachedParams = cachedResponse?.cacheInfo?.cacheInput
        // True only when a cached entry exists and both its recorded url and env equal the
        // input's. For example, cached url A with env prod against input A with staging gives
        // false.
        return cachedParams != null &&
            cachedParams.url == inputParams.url &&
            cachedParams.env == inputParams.env
    }

    override suspend fun fetchResponse(input: RegionConfigRequestRepoArgs?): SharedTpl {
        val params = input ?: throw IllegalArgumentException("missing input arguments")
        return remoteService.requestToken(
            params.url,
            params.env,
        ) ?: throw IllegalArgumentException("missing input arguments")
    }

    override suspend fun fetchAndStore(
        input: RegionConfigRequestRepoArgs?,
        response: SharedTpl,
        ttlMillis: Long?,
    ): SharedTpl {
        // A null input is recorded as null url and env.
        val params = CacheInput(
            url = input?.url,
            env = input?.env,
        )
        // Keeps the response payload and replaces only cacheInfo.
        return response.copy(
            cacheInfo = CacheInfo(
                cacheTime = ttlMillis,
                cacheInput = params,
            ),
        )
    }

    override suspend fun onCacheStored(response: SharedTpl) {
        regionApi.saveToken(response)
    }
}
