package app.driver

import android.util.Log

/**
 * The logging SDK's own diagnostics (uploaders, config tables, file handlers): tag and message
 * to logcat, under both the short and the long level names its callers use (ArgusLog, InternalLog
 * and LogUtil in the SDK's files).
 */
object ArgusLog {

    /** Debug logging of the SDK (logcat copies of its logs), switched by Argus.ConfigBuilder.enableLogging. */
    @Volatile
    private var debugEnabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun logTagged(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) = w(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, t: Throwable? = null) = e(tag, msg, t)
}
