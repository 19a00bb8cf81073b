package app.driver

import javax.inject.Inject
import javax.inject.Named

/**
 * Single cached balance keyed by Unit, so every caller shares one entry.
 */
class WalletBalanceCache @Inject constructor(
    private val remoteSource: WalletRemoteApi,
    @Named("AppLifeSpan") private val lifeSpan: TimeoutCheck
) : AbstractResponseCache<WalletBalanceDataResponse, Unit>() {

    /**
     * TTL is taken from lifeSpan.now() rather than a fixed duration.
     */
    override fun getTtlMillis(): Long = lifeSpan.now()

    /**
     * Validity is whatever lifeSpan.isExpired reports for the stored timestamp.
     */
    override fun isCacheValid(): Boolean = lifeSpan.isExpired(getCacheTimestamp())

    override suspend fun fetchRemote(params: Unit): WalletBalanceDataResponse = remoteSource.fetchProfile()

    /**
     * Returns the response unchanged; no extra work happens on update.
     */
    override suspend fun onUpdated(
        params: Unit,
        response: WalletBalanceDataResponse,
        ttlMillis: Long?
    ): WalletBalanceDataResponse = response
}
