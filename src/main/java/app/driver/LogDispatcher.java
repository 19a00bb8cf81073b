/*
 * Fans each log entry out to two shared printers: logcat always gets it, and the callback printer
 * gets it only when localOnly is false.
 */
package app.driver;

import com.ellenia.wp.foundation.log.WPFLogLevel;
import com.ellenia.wp.foundation.log.WPFLogType;

class LogDispatcher {
    /**
     * Static, so a callback set through any dispatcher instance is shared by all of them.
     */
    private static final AndroidLogPrinter androidPrinter = new AndroidLogPrinter();
    private static final CallbackLogPrinter callbackPrinter = new CallbackLogPrinter();

    public void dispatch(boolean localOnly, String tag, WPFLogType wpfLogType, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        androidPrinter.print(tag, wpfLogType, wpfLogLevel, msg, args);
        if (!localOnly) {
            callbackPrinter.deliver(tag, wpfLogType, wpfLogLevel, msg, args);
        }
    }

    public void setCallback(LogCallback callback) {
        callbackPrinter.setCallback(callback);
    }
}
