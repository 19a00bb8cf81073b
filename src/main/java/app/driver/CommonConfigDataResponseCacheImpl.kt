package app.driver

import javax.inject.Inject
import javax.inject.Named

/**
 * The common config cache: the remote config call, the local store behind it and the app life
 * span as time to live. A cached config carries the request it answered (cacheInfo), so it
 * matches a request only when every request field is equal.
 */
class CommonConfigDataResponseCacheImpl @Inject constructor(
    private val remoteSource: ActionHandler,
    private val localSource: StateStore,
    @Named("AppLifeSpan")
    private val appLifeSpan: TimeoutCheck,
) : AbstractResponseCache<CommonConfigParams, CommonConfigDataResponse>() {

    override suspend fun checkStale(input: CommonConfigParams): Boolean =
        getCache()?.cacheInfo?.cacheInput == input.toCacheInput()

    override suspend fun fetchResponse(input: CommonConfigParams): CommonConfigDataResponse =
        remoteSource.handle(input)

    override suspend fun loadFromSource(): Pair<CommonConfigDataResponse?, Long?> {
        val cached = localSource.load()
        return cached to cached.cacheInfo?.cacheTime
    }

    /** Returns a copy that records the request and the time, for later checkStale checks. */
    override suspend fun fetchAndStore(
        input: CommonConfigParams,
        response: CommonConfigDataResponse,
        timestamp: Long?,
    ): CommonConfigDataResponse =
        response.copy(cacheInfo = CommonConfigDataResponse.CacheInfo(timestamp, input.toCacheInput()))

    override suspend fun onCacheStored(response: CommonConfigDataResponse) {
        localSource.store(response)
    }

    /** Stored without its request and time, so a reloaded value never matches checkStale. */
    override suspend fun onCacheCleared(response: CommonConfigDataResponse?) {
        response?.let { localSource.store(it.copy(cacheInfo = null)) }
    }

    override fun getTtlMillis(): Long = appLifeSpan.now()

    override fun isCacheValid(): Boolean = appLifeSpan.isExpired(cacheTimestamp)

    private fun CommonConfigParams.toCacheInput() = CommonConfigDataResponse.CacheInfo.CacheInput(
        appVersionCode = appVersionCode,
        osVersion = osVersion,
        brand = brand,
        deviceType = deviceType,
        deviceId = deviceId,
        cityId = cityId,
        apiUrlPrefix2 = apiUrlPrefix2,
    )
}
