/*
 * Persists the prompt timestamp and ad state, with each call wrapped in Result.
 */
package app.driver

interface AdTimestampStore {

    suspend fun loadTimestamp(): Result<AdTimestamp?>

    suspend fun saveTimestamp(timestamp: Long): Result<Unit>

    suspend fun loadAdState(): Result<AppStoreRatingData>

}
