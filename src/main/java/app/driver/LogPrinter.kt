/*
 * Routes TextCallback successes to the debug log and failures to the error log.
 */
package app.driver

import android.util.Log

class LogPrinter : TextCallback {
    override fun onSuccess(tag: String, message: String) {
        Log.d(tag, "onlineLog: $message")
    }

    override fun onFailure(tag: String, message: String) {
        Log.e(tag, "offlineLog: $message")
    }
}
