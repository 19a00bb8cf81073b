/*
 * Writes one log entry to logcat, and only while SdkFlags.debugMode is set. It formats the message
 * with its arguments first and picks the Log method by level. The log type is accepted but not
 * used.
 */
package app.driver;

import android.util.Log;

import com.ellenia.wp.foundation.log.WPFLogLevel;
import com.ellenia.wp.foundation.log.WPFLogType;

class AndroidLogPrinter {
    public void print(String tag, WPFLogType wpfLogType, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        boolean isEnable = SdkFlags.debugMode;
        if(isEnable) {
            // Without arguments the message is logged as is, so a '%' in it needs no escaping.
            if(args != null && args.length != 0){
                msg = String.format(msg,args);
            }
            switch (wpfLogLevel){
                case WARN:
                    Log.w(tag,msg);
                    break;
                case INFO:
                    Log.i(tag,msg);
                    break;
                case DEBUG:
                    Log.d(tag,msg);
                    break;
                case ERROR:
                    Log.e(tag,msg);
                    break;
                case VERBOSE:
                    Log.v(tag,msg);
                    break;
                }
        }
    }
}
