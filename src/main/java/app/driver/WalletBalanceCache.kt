/*
 * Caches the wallet balance response under Unit parameters, so one entry serves every call; misses
 * are filled by remoteSource.fetchProfile, and timing comes from the TimeoutCheck bound to the
 * AppLifeSpan name.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Named

class WalletBalanceCache @Inject constructor(
    private val remoteSource: WalletRemoteApi,
    @Named("AppLifeSpan") private val lifeSpan: TimeoutCheck
) : AbstractResponseCache<Unit, WalletBalanceDataResponse>() {

    override fun getTtlMillis(): Long = lifeSpan.now()

    override fun isCacheValid(): Boolean = lifeSpan.isExpired(cacheTimestamp)

    override suspend fun fetchResponse(params: Unit): WalletBalanceDataResponse = remoteSource.fetchProfile()

    override suspend fun fetchAndStore(
        params: Unit,
        response: WalletBalanceDataResponse,
        ttlMillis: Long?
    ): WalletBalanceDataResponse = response
}
