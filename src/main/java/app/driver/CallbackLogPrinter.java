/*
 * Hands a formatted log entry to one externally set LogCallback, and does nothing while none is
 * set; setCallback replaces any earlier callback.
 */
package app.driver;

import com.ellenia.wp.foundation.log.WPFLogLevel;
import com.ellenia.wp.foundation.log.WPFLogType;

class CallbackLogPrinter {
    private LogCallback callback;

    public void setCallback(LogCallback callback){
        this.callback = callback;
    }
    public void deliver(String tag, WPFLogType wpfLogType, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        // Checked first, so no formatting work is done when nobody listens.
        if (callback == null) {
            return;
        }
        if(args != null && args.length != 0){
            msg = String.format(msg,args);
        }
        callback.onLog(wpfLogType,wpfLogLevel,tag,msg);
    }
}
