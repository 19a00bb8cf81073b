/*
 * Turns the millisecond timestamp from an injected Ticker into the java.time and legacy date types
 * that callers request. Each conversion wraps the read in try/catch. On an exception it logs a
 * warning and falls back to the system clock in the default zone, ignoring any requested zoneId.
 * The three raw Long properties pass the timestamp through without a fallback, and elapsedRealtime
 * divides it by 1000.
 */
package app.driver

import com.garterio.lib_common.tracking.appLogger
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SystemTimeProvider @Inject constructor(
    private val timeSource: Ticker
) : TimeProvider {

    override fun getCurrentZonedDateTime(zoneId: ZoneId): ZonedDateTime {
        return try {
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(timeSource.timestamp),
                zoneId
            )
        } catch (e: Exception) {
            appLogger.warn(e, "getCurrentZonedDateTime failed")
            ZonedDateTime.now()
        }
    }

    override val currentDate: Date get() {
        return try {
            Date(timeSource.timestamp)
        } catch (e: Exception) {
            appLogger.warn(e, "getCurrentDate failed")
            Date()
        }
    }

    override fun getCurrentClock(zoneId: ZoneId): Clock {
        return try {
            // The returned clock is fixed at the instant that was read, so it never advances; call
            // again to get a newer time.
            Clock.fixed(
                Instant.ofEpochMilli(timeSource.timestamp),
                zoneId
            )
        } catch (e: Exception) {
            appLogger.warn(e, "getCurrentClock failed")
            Clock.systemDefaultZone()
        }
    }

    override val calendar: Calendar get() {
        return try {
            // Calendar.getInstance supplies the default zone and locale, and only the instant is
            // overwritten.
            Calendar.getInstance().apply {
                timeInMillis = timeSource.timestamp
            }
        } catch (e: Exception) {
            appLogger.warn(e, "getCurrentCalendar failed")
            Calendar.getInstance()
        }
    }

    override fun getCurrentLocalDate(zoneId: ZoneId): LocalDate {
        return try {
            Instant.ofEpochMilli(timeSource.timestamp)
                .atZone(zoneId)
                .toLocalDate()
        } catch (e: Exception) {
            appLogger.warn(e, "getCurrentLocalDate failed")
            LocalDate.now()
        }
    }

    override val uptimeMillis: Long get() {
        return timeSource.timestamp
    }

    override val elapsedRealtime: Long get() {
        // Example: a timestamp of 90500 gives 90, since integer division drops the remainder.
        return timeSource.timestamp / TIME_RATIO
    }

    override val currentTimeMillis: Long get() {
        return timeSource.timestamp
    }

    private companion object {
        // Milliseconds per second
        private const val TIME_RATIO = 1000L
    }
}
