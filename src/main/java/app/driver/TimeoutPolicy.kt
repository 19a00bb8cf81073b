/*
 * Implements TimeoutCheck on TimeProvider uptime; isExpired returns true for a null start or
 * disabled timeout, otherwise comparing elapsed time with timeoutMillis.
 */
package app.driver

class TimeoutPolicy(
    private val clock: TimeProvider,
    private val timeoutMillis: Long,
) : TimeoutCheck {

    override fun now(): Long = clock.uptimeMillis

    override fun isExpired(startTime: Long?): Boolean {
        if (startTime == null || timeoutMillis == TimeoutCheck.TIMEOUT_DISABLED) return true
        return clock.uptimeMillis - startTime < timeoutMillis
    }
}
