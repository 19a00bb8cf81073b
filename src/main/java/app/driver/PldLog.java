/*
 * Wraps Android logging: debug and info write only when the app config reports debug mode, while
 * warn and error always write.
 */
package app.driver;

import android.text.TextUtils;
import android.util.Log;

public class PldLog {

    public static boolean isDebug() {
        return AppContext.getConfig().isDebug();
    }

    /**
     * A tag "Net" becomes "Paladin-Net"; an empty or null tag falls back to "Paladin-PLDLog".
     */
    private static String tag(String tag) {
        return (!TextUtils.isEmpty(tag)) ? "Paladin-" + tag : "Paladin-PLDLog";
    }

    public static void debug(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag(tag), msg);
        }
    }

    public static void debug(String msg) {
        if (isDebug()) {
            PldLog.info("Paladin-PLDLog", msg);
        }
    }

    public static void info(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag(tag), msg);
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void warn(String msg) {
        PldLog.error("Paladin-PLDLog", msg);
    }

    /**
     * The tag is used without the prefix, and the message is prefixed with a fixed version marker.
     */
    public static void error(String tag, String msg) {
        final String errMsg = "(pld version: 3.2.0-global)" + msg;
        Log.e(TextUtils.isEmpty(tag) ? "Paladin-PLDLog" : tag, errMsg);
    }

}
