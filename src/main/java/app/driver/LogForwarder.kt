/*
 * Routes each log callback by type: ONLINE messages go to Argus's error logger and all other types
 * to its disk logger. A null logger drops the message.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.foundation.log.WPFLogLevel
import com.ellenia.wp.foundation.log.WPFLogType

internal class LogForwarder : LogCallback {
    override fun onLog(type: WPFLogType, level: WPFLogLevel, tag: String, message: String) {
        if (type == WPFLogType.ONLINE) {
            Argus.errorLogger?.log(Level.fromValue(level.value), tag, message)
        } else {
            Argus.diskLogger?.log(Level.fromValue(level.value), tag, message)
        }
    }
}
