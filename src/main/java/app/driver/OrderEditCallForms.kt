package app.driver

import android.content.Context
import java.time.ZonedDateTime

// The date helpers in the call form OrderEditDetailAdapter uses (plain functions, not extensions).

/** [Long.secondsToMillis]: a time in seconds, in milliseconds. */
fun secondsToMillis(seconds: Long): Long = seconds.secondsToMillis()

/** [ZonedDateTime.isYesterday] against the current time. */
fun isYesterday(dateTime: ZonedDateTime): Boolean =
    dateTime.isYesterday(TimeProviderAccess.currentTimeProvider.currentZonedDateTime())

/** [ZonedDateTime.formatRecentDateTime] with its default current time and locale. */
fun formatRecentDateTime(dateTime: ZonedDateTime, context: Context): String = dateTime.formatRecentDateTime(context)
