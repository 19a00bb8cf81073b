/*
 * Backs AdTimestampStore with a local timestamp store and a rating API client, wrapping each
 * call's exceptions in Result rather than throwing them.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerRepository @Inject constructor(
    private val apiClient: AppStoreRatingSource,
    private val dataStore: TimestampStore
) : AdTimestampStore {
    /**
     * A missing stored timestamp gives a success holding null, not a failure.
     */
    override suspend fun loadTimestamp(): Result<AdTimestamp?> =
        runCatching { dataStore.getTimestamp()?.let { AdTimestamp(it) } }

    override suspend fun loadAdState(): Result<AppStoreRatingData> =
        runCatching { apiClient.fetchRating().toBannerStatus() }

    override suspend fun saveTimestamp(timestamp: Long): Result<Unit> =
        runCatching { dataStore.setTimestamp(timestamp) }
}
