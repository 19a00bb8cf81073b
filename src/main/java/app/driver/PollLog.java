/*
 * Writes info and error messages under the HDPoll tag, but only while the static debugEnabled flag
 * is true.
 */
package app.driver;

import android.util.Log;

public class PollLog {
    public static boolean debugEnabled;

    public static void logInfo(String msg) {
        if (debugEnabled) {
            Log.i("HDPoll", msg);
        }
    }

    public static void logError(String msg) {
        if (debugEnabled) {
            Log.e("HDPoll", msg);
        }
    }
}
