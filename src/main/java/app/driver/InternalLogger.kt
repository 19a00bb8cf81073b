package app.driver

import android.util.Log

/**
 * The logging SDK's own diagnostics (what it skips or measures), kept apart from the logs it collects.
 */
object InternalLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
