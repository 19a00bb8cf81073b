/*
 * Reads and saves driver kit settings, and each call reports success or failure through a Result.
 */
package app.driver

interface DriverSettingsRepository {

    suspend fun fetchDriverSettings(): Result<DriverKitDetail>

    suspend fun saveDriverSettings(
        args: DriverKitCheckingRecordArgs,
    ): Result<Unit>
}
