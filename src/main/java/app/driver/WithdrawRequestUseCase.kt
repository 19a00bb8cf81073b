/*
 * Caches the mission start response per client and market through the AbstractResponseCache base.
 * fetchResponse calls MissionActionApi.startMission, fetchAndStore attaches the expiry and the
 * request's ids to the payload, and checkStale reports whether those stored ids equal a new
 * request's. TTL and cache validity both come from the injected appLifeSpan TimeoutCheck.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Named

class WithdrawRequestUseCase @Inject constructor(
    private val repository: MissionActionApi,
    @Named("AppLifeSpan") private val appLifeSpan: TimeoutCheck
) : AbstractResponseCache<OtpConfigRequestRepoArgs?, OtpConfigDataResponse>() {

    override suspend fun fetchResponse(args: OtpConfigRequestRepoArgs?): OtpConfigDataResponse {
        // Null args and a null startMission result both throw IllegalArgumentException with the
        // same message.
        requireNotNull(args) { "missing input arguments" }
        return repository.startMission(
            args.clientId,
            args.marketId,
        ) ?: throw IllegalArgumentException("missing input arguments")
    }

    override suspend fun fetchAndStore(
        args: OtpConfigRequestRepoArgs?,
        payload: OtpConfigDataResponse,
        expiryTimeMillis: Long?
    ): OtpConfigDataResponse {
        val cacheInput = OtpConfigDataResponse.CacheInfo.CacheInput(
            clientId = args?.clientId.orEmpty(),
            marketId = args?.marketId ?: 0
        )
        return payload.copy(cacheInfo = OtpConfigDataResponse.CacheInfo(expiryTimeMillis, cacheInput))
    }

    override fun getTtlMillis(): Long {
        return appLifeSpan.now()
    }

    override suspend fun checkStale(request: OtpConfigRequestRepoArgs?): Boolean {
        requireNotNull(request) { "missing input arguments" }
        val cachedValue = loadCache()?.cacheInfo
        return cachedValue?.cacheInput?.clientId == request.clientId &&
            cachedValue?.cacheInput?.marketId == request.marketId
    }

    override fun isCacheValid(): Boolean {
        return appLifeSpan.isExpired(cacheTimestamp)
    }
}
