/*
 * Suspending storage contract that saves and reads the whole ad-id list.
 */
package app.driver

interface AdIdStore {
    suspend fun saveAdIds(adIds: List<String>): Result<Unit>

    suspend fun readAdIds(): Result<List<String>>
}
