/*
 * Keeps the profile detail in memory after the first successful fetch. getProfile serves the
 * cached value under a mutex, and refreshProfile clears it so that the next call fetches again.
 */
package app.driver

import com.garterio.global.driver.domain.profile.ProfileDetail
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class ProfileDetailRepositoryImpl @Inject constructor(
    private val remoteSource: ProfileDetailRemoteSource
) : ProfileRepository {

    private var cachedDetail: ProfileDetail? = null
    // Keeps concurrent callers from fetching the profile more than once
    private val mutex by lazy { Mutex() }

    override suspend fun getProfile(): Result<ProfileDetail> = runCatching {
        mutex.withLock {
            // The lock is held across the fetch, so callers queued behind it get the cached value.
            // If the fetch fails, the cache stays null and the error goes into the Result.
            cachedDetail ?: fetchDetail()
        }
    }

    override suspend fun refreshProfile() {
        cachedDetail = null
    }

    private suspend fun fetchDetail(): ProfileDetail {
        val response = remoteSource.fetchProfileDetail()
        val mapped = response.toProfileDetail()
        cachedDetail = mapped
        return mapped
    }
}
