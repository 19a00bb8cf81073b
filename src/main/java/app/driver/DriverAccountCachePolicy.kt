package app.driver

import app.driver.DriverAccountDataSource as DriverAccountCacheStore2
import javax.inject.Inject
import javax.inject.Named

/**
 * Cache policy for the driver account, with its lifespan taken from the
 * app lifespan.
 */
class DriverAccountCachePolicy @Inject constructor(
    private val cacheDataSource: DriverAccountCacheStore2,
    @Named("AppLifeSpan") private val appLifeSpan: TimeoutCheck
) : AbstractResponseCache<Unit, DriverAccountInfo2>() {

    override suspend fun fetchAndStore(
        input: Unit,
        cacheResponse: DriverAccountInfo2,
        ttlMillis: Long?
    ): DriverAccountInfo2 {
        return cacheResponse
    }

    /**
     * Validity is whatever appLifeSpan.isExpired returns for the stored timestamp, passed through
     * unchanged.
     */
    override fun isCacheValid(): Boolean = appLifeSpan.isExpired(cacheTimestamp)

    override suspend fun fetchResponse(input: Unit): DriverAccountInfo2 {
        return cacheDataSource.fetch()
    }

    /**
     * The TTL is the current value of appLifeSpan.now(), not a fixed duration.
     */
    override fun getTtlMillis(): Long = appLifeSpan.now()
}
