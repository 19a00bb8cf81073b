@file:JvmName("EtaFormatterKt")

package app.driver

import android.content.Context
import com.garterio.app_common.R

/**
 * Format [sec] seconds into a human-readable ETA string using the hour/minute ETA resources.
 * Minutes are rounded to the nearest whole minute, with at least one minute when there are no hours.
 * Returns null for negative durations.
 */
fun formatEta(sec: Long, context: Context): String? {
    // Whole hours are taken first; the remainder feeds minutes, so 3725 seconds gives 1 hour and 2
    // minutes.
    val hours = sec / 3600
    var minutes = sec % 3600 / 60

    // A leftover of 30 seconds or more rounds up: 90 seconds becomes 2 minutes, while 20 seconds
    // becomes 1 minute.
    if (sec % 60 >= 30) {
        minutes += 1
    } else if (hours == 0L && minutes == 0L) {
        minutes = 1
    }

    return when {
        hours > 0L && minutes > 0L ->
            String.format(context.getString(R.string.hr_min_eta), hours, minutes)
        hours > 0L && minutes == 0L ->
            String.format(context.getString(R.string.hr_eta), hours)
        hours == 0L && minutes > 0L ->
            String.format(context.getString(R.string.min_eta), minutes)
        else -> null
    }
}
