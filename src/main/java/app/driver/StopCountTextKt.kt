package app.driver

import android.content.Context
import com.garterio.app_common.R

/**
 * Builds a localized `"<count> stop(s)"` label, picking the singular or plural
 * [R.string] resource based on [count].
 *
 * @param count number of stops
 * @param context a [Context] used to resolve string resources
 * @return formatted label, the count followed by the resolved label
 */
fun formatStopCount(count: Int, context: Context): String {
    // Zero and negative counts use the singular label, so 0 gives "0" plus the singular text.
    val label = if (count > 1) {
        context.getString(R.string.ios_stops)
    } else {
        context.getString(R.string.ios_stop)
    }
    return "$count $label"
}
