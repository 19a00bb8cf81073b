package app.driver

import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

/**
 * Wraps clocks so time-dependent code can be given a fixed time source in tests.
 */
interface TimeProvider : CurrentTimeProvider {
    val uptimeMillis: Long
    val elapsedRealtime: Long
    /** The same reading for the callers that take it as a call. */
    fun elapsedRealtime(): Long = elapsedRealtime
    /**
     * Zone-based methods default to the device's system zone.
     */
    fun getCurrentClock(zone: ZoneId = ZoneId.systemDefault()): Clock
    fun getCurrentZonedDateTime(zone: ZoneId = ZoneId.systemDefault()): ZonedDateTime
    val currentDate: Date
    fun getCurrentLocalDate(zone: ZoneId = ZoneId.systemDefault()): LocalDate
    val calendar: Calendar
    val currentTimeMillis: Long

    /** The current time as a Date, for formatting. */
    fun currentTime(): Date = currentDate

    /** The current wall-clock time in milliseconds, as Java touch trackers read it. */
    fun now(): Long = currentTimeMillis

    /** The current clock in the device's zone, as OrderPickUpDistanceHelper reads it. */
    fun clock(): Clock = getCurrentClock()
}

/** [TimeProvider.uptimeMillis] for the callers that read it as a call. */
fun TimeProvider.getUptimeMillis(): Long = uptimeMillis

/** [TimeProvider.currentTimeMillis] for the callers that read it as a call. */
fun TimeProvider.getCurrentTimeMillis(): Long = currentTimeMillis

/** [TimeProvider.currentTimeMillis] for the Kotlin callers that read it as a call. */
fun TimeProvider.currentTimeMillis(): Long = currentTimeMillis

/** [TimeProvider.getCurrentZonedDateTime] under the name the date formatters call. */
fun TimeProvider.currentZonedDateTime(zone: ZoneId = ZoneId.systemDefault()): ZonedDateTime =
    getCurrentZonedDateTime(zone)

/** [TimeProvider.elapsedRealtime] for the callers that read it as a call. */
fun TimeProvider.elapsedRealtime(): Long = elapsedRealtime
