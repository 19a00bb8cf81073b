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

    /**
     * Only date formatting needs the injected Context; time formatting does not use it.
     */
    fun formatDate(dateTime: ZonedDateTime): String =
        formatRecentDateTime(dateTime, context)

    fun formatTime(dateTime: ZonedDateTime): String =
        formatTimeOfDay(dateTime)

}
