/*
 * Rate-limits driver helper checks: shouldCheck returns true at most once per configured interval
 * and records the time when it does. As a singleton it shares one last-check time across the app.
 */
package app.driver

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DriverHelperCheckThrottle @Inject constructor(
    private val clock: TimeProvider,
    private val config: KeyValueStore
) {
    private var lastCheckTime: Long = 0L

    fun shouldCheck(): Boolean {
        // The interval is in seconds and defaults to 60 when unset; after a check at 100000 ms, a
        // call at 130000 gets false and one at 160000 gets true.
        val intervalSec = config.getLongLegacy(TIME_INTERVAL_KEY) ?: DEFAULT_CHECK_TIME_INTERVAL
        val intervalMillis = TimeUnit.SECONDS.toMillis(intervalSec)
        val currentTime = clock.currentTimeMillis
        return if (currentTime - lastCheckTime >= intervalMillis) {
            updateLastCheckTime()
            true
        } else {
            false
        }
    }

    private fun updateLastCheckTime() {
        lastCheckTime = clock.currentTimeMillis
    }

    companion object {
        private const val TIME_INTERVAL_KEY = "GLOBAL_DRIVER_HELPER_CHECK_TIMEINTERVAL"

        // seconds
        private const val DEFAULT_CHECK_TIME_INTERVAL = 60L
    }
}
