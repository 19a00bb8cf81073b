package app.driver;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The map and location SDK's own log: tag and message to logcat. Debug and verbose lines are
 * written only once init has found the app debuggable.
 */
public final class MapSdkLogger {

    private static final String DEFAULT_TAG = "DeliveryMap";
    private static volatile boolean debuggable = false;

    private MapSdkLogger() {
    }

    public static void init(Context context) {
        if (context != null) {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public static void verbose(String msg) {
        if (debuggable) Log.v(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debuggable) Log.d(tag, msg);
    }

    public static void debug(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void logOnlineInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String msg) {
        Log.w(DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String msg) {
        Log.e(DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
