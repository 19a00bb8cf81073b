package app.driver

import javax.inject.Inject

/**
 * Checks if the cache is expired based on the current time.
 */
class CacheExpiryChecker @Inject constructor(
    private val settingsStore: CommonConfigStore,
    private val timeProvider: TimeProvider,
    private val logger: DriverLogger
) {

    /**
     * Checks if the cache is expired based on the current time.
     *
     * @return True if the cache is expired, otherwise false.
     */
    suspend fun isCacheExpired(lastCacheTimestamp: Long): Boolean {
        // Expired only when uptime is strictly past timestamp plus interval; equal counts as
        // fresh. The timestamp must therefore be uptime-based, e.g. 1000 + 500 expires at 1501.
        return (timeProvider.uptimeMillis > (lastCacheTimestamp + settingsStore.getConfigInterval()))
            .also {
                // Reads the interval a second time just for the log.
                logger.logDriverPolicyQps("isCacheExpireReached $it and config interval ${settingsStore.getConfigInterval()}")
            }
    }
}
