/*
 * Wraps two ZonedDateTime extension functions; only the date form needs the injected Context,
 * while the time of day is formatted without it.
 */
package app.driver

import android.content.Context
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Formatter for ZonedDateTime instances.
 */
class ZonedDateFormatter @Inject constructor(
    private val context: Context
) {

    fun formatDate(dateTime: ZonedDateTime): String =
        dateTime.formatRecentDateTime(context)

    fun formatTime(dateTime: ZonedDateTime): String =
        dateTime.formatTimeOfDay()

}
