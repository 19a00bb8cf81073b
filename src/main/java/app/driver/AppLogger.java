/*
 * Gates Android Log output by level. Each public method first shortens the tag with truncateTag,
 * then asks isLoggable, and only then writes with the matching Log call: debug 3, info 4, warn 5,
 * error 6. The threshold lives in one static field shared by every caller; setMinLevel changes it
 * and resetMinLevel puts it back to 3.
 */
package app.driver;

import android.os.Build;
import android.util.Log;

public final class AppLogger {
    /**
     * Lowest level that passes without asking the system; 3 lets debug and every higher level
     * through.
     */
    private static int minLevel = 3;

    private static boolean isLoggable(String tag, int level) {
        // Either test is enough. With minLevel raised to 7, a warn call at 5 fails the first test
        // but still logs if Log.isLoggable allows the tag.
        return minLevel <= level || Log.isLoggable(tag, level);
    }

    public static void setMinLevel(int level) {
        minLevel = level;
    }

    public static void resetMinLevel() {
        minLevel = 3;
    }

    public static boolean isDebugEnabled(String tag) {
        return isLoggable(truncateTag(tag), 3);
    }

    public static void debug(String tag, String msg) {
        // The same shortened tag is used for both the check and the write.
        String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, 3)) {
            Log.d(truncateTag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable err) {
        String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, 3)) {
            Log.d(truncateTag, msg, err);
        }
    }

    public static void info(String tag, String msg) {
        String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, 4)) {
            Log.i(truncateTag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, 5)) {
            Log.w(truncateTag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable err) {
        String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, 5)) {
            Log.w(truncateTag, msg, err);
        }
    }

    public static void error(String tag, String msg) {
        String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, 6)) {
            Log.e(truncateTag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable err) {
        String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, 6)) {
            Log.e(truncateTag, msg, err);
        }
    }

    // On API 25 and below, tags longer than 23 characters are cut to 23.
    private static String truncateTag(String tag) {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || 23 >= tag.length()) ? tag : tag.substring(0, 23);
    }
}
