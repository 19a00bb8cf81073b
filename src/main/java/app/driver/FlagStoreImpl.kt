/*
 * Splits flag work between two sources: presence checks and writes go to the remote flag source,
 * while removal and checks go to the session API.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlagStoreImpl @Inject constructor(
    private val remoteFlags: FlagRemoteDataSource,
    private val localFlags: SessionRemoteApi
) : FlagRepository {

    override suspend fun hasFlag(key: String): Boolean =
        remoteFlags.isFlagSet(key) ?: false

    override suspend fun removeFlag(key: String) =
        localFlags.logout(key)

    override suspend fun checkFlag(key: String): Boolean =
        localFlags.checkSession(key)

    override suspend fun setFlag(key: String, value: Boolean) =
        remoteFlags.setFlag(key, value)
}
