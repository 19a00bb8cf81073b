/*
 * Formats byte counts with binary units and gives the millisecond gap between UTC+8 and the
 * device's current offset.
 */
package app.driver

import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.log10
import kotlin.math.pow

object FormatHelper {

    fun Long.formatBytes(): String {
        return if (this <= 0) "0" else run {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            // For 1536 this gives log1024 of 1536 ≈ 1.06, which truncates to 1, and 1536/1024
            // prints as "1.5 KB".
            val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
            "${DecimalFormat("#,##0.#").format(this / 1024.0.pow(digitGroups))} ${units[digitGroups]}"
        }
    }

    fun getUtcOffsetGap(): Int {
        val calendar = Calendar.getInstance() ?: return 0
        // Daylight saving is included; a device at UTC+1 without it gets 28800000 − 3600000 =
        // 25200000.
        return 8 * 60 * 60 * 1000 - (calendar.get(Calendar.DST_OFFSET) + calendar.get(Calendar.ZONE_OFFSET))
    }
}
