/*
 * Declares a clock read and an expiry test; TIMEOUT_DISABLED marks a timeout as turned off.
 */
package app.driver

/**
 * Contract for timeout tracking.
 */
interface TimeoutCheck {

    fun now(): Long

    fun isExpired(startTime: Long?): Boolean

    companion object {
        const val TIMEOUT_DISABLED = -1L
    }
}
