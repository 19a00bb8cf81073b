/*
 * Specialises AbstractResponseCache for AdRecord. Records are fetched remotely through repository
 * and persisted through dataSource. Each stored record is stamped with its slot key and expiry so
 * that later lookups can compare identities.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Named

class AdSessionUseCase @Inject constructor(
    private val repository: ProfileRemoteApi,
    private val dataSource: ProfileApi,
    @Named("AppLifeSpan") private val lifeSpanPolicy: TimeoutCheck
) : AbstractResponseCache<AdSlotKey?, AdRecord>() {

    override suspend fun onCacheStored(record: AdRecord) {
        dataSource.saveProfile(record)
    }

    /**
     * Returns a copy of record whose metadata holds the given expiry and the key's city, user and
     * driver ids; a null input leaves all three ids null.
     */
    override suspend fun fetchAndStore(
        input: AdSlotKey?,
        record: AdRecord,
        expiryMillis: Long?
    ): AdRecord = record.copy(
        metadata = AdRecord.Metadata(
            expiryMillis = expiryMillis,
            identity = AdRecord.Metadata.Identity(
                cityId = input?.cityId,
                userId = input?.userId,
                driverFid = input?.driverFid
            )
        )
    )

    /**
     * Returns the persisted record and its stored expiry; both are null when nothing is stored.
     */
    override suspend fun loadFromSource(): Pair<AdRecord?, Long?> {
        val storedProfile = dataSource.fetchProfile()
        val metadata = storedProfile?.metadata
        val expiryTime = metadata?.expiryMillis
        return storedProfile to expiryTime
    }

    // True when the cached record was stored for the same driver, city and user.
    override suspend fun checkStale(input: AdSlotKey?): Boolean {
        if (input == null) throw IllegalArgumentException("missing input arguments")
        // A missing cache, metadata or identity yields false.
        return loadCache()?.metadata?.identity?.let { id ->
            id.driverFid == input.driverFid &&
                    id.cityId == input.cityId &&
                    id.userId == input.userId
        } ?: false
    }

    override suspend fun fetchResponse(input: AdSlotKey?): AdRecord {
        if (input == null) throw IllegalArgumentException("missing input arguments")
        // A null remote profile throws the same exception.
        return repository.fetchProfile() ?: throw IllegalArgumentException("missing input arguments")
    }

    override fun getTtlMillis(): Long = lifeSpanPolicy.now()

    override fun isCacheValid(): Boolean {
        // Validity depends only on lifeSpanPolicy applied to the base class's cacheTimestamp.
        return lifeSpanPolicy.isExpired(cacheTimestamp)
    }
}
