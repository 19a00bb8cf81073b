/*
 * Shows a duration given in seconds in a TextView, converting it to milliseconds before
 * formatting.
 */
package app.driver

import android.widget.TextView
import java.util.concurrent.TimeUnit

object DurationTextBinder {
    @JvmStatic
    fun bindDuration(view: TextView, timeInterval: Long) {
        val ms = TimeUnit.SECONDS.toMillis(timeInterval)
        view.text = ms.formatCommonTime(view.context)
    }
}
