package app.driver

import android.content.Context
import java.time.ZonedDateTime

/** [Long.toZonedDateTime] in the call form BalanceRecordAdapter uses: epoch milliseconds in the device's zone. */
fun toZonedDateTime(millis: Long): ZonedDateTime? = millis.toZonedDateTime()

/**
 * The record time as BalanceRecordAdapter shows it: yesterday, today or tomorrow with the time of day,
 * other dates by [formatRelativeDateTime]'s rules.
 */
fun formatYesterdayTodayTomorrow(dateTime: ZonedDateTime, context: Context): String =
    dateTime.formatRelativeDateTime(context)
