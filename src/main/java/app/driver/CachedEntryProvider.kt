package app.driver

/**
 * Provides cached encrypt and decrypt results for a driver.
 */
interface CachedEntryProvider {
    /**
     * Returns the cached encrypt result for the given driver fid.
     */
    fun getCachedEntry(driverFid: String): EncryptedLocalStore.EncryptResult

    fun getCachedCursor(driverFid: String): EncryptedLocalStore.DecryptResult
}
