package app.driver;

import android.content.Context;
import android.util.Log;

/**
 * Log of the drive-watch monitor. init() sets the lowest android.util.Log priority that is written;
 * levels below VERBOSE (such as 0) write everything.
 */
public final class DriveLog {

    private static final String PREFIX = "DW-";

    private static volatile int minLevel = Log.VERBOSE;

    private DriveLog() {
    }

    public static void init(Context context, int level) {
        minLevel = level;
    }

    public static void d(String tag, String message) {
        if (Log.DEBUG >= minLevel) {
            Log.d(PREFIX + tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (Log.ERROR >= minLevel) {
            Log.e(PREFIX + tag, message);
        }
    }
}
