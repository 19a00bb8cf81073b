/*
 * Supplies the driver account to the shared response cache base class. A miss reads the account
 * from the injected data source, storing returns the response unchanged, and both validity and TTL
 * come from the named app lifespan check.
 */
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
) : AbstractResponseCache<Unit, DriverAccountInfoData>() {

    override suspend fun fetchAndStore(
        input: Unit,
        cacheResponse: DriverAccountInfoData,
        ttlMillis: Long?
    ): DriverAccountInfoData {
        // Nothing is persisted here, because the given response is simply handed back.
        return cacheResponse
    }

    override fun isCacheValid(): Boolean = appLifeSpan.isExpired(cacheTimestamp)

    override suspend fun fetchResponse(input: Unit): DriverAccountInfoData {
        return cacheDataSource.fetch()
    }

    override fun getTtlMillis(): Long = appLifeSpan.now()
}
