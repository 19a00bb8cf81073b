package app.driver;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Writes log lines to logcat and, at level 2, also to a log file.
 */
public class LogcatFileLogger {

    // 1: logcat only, 2: logcat and log file
    private static int logLevel;

    /**
     * Set only at level 2, and read only at that level.
     */
    private static File logFile;

    /**
     * Until this runs, logLevel is 0 and every call logs nothing; levels other than 1 and 2 also
     * log nothing.
     */
    public static void setup(Context context, int keenLogLevel) {
        logLevel = keenLogLevel;
        if (logLevel == 2) {
            logFile = new File(context.getExternalFilesDir("HLL_DRIVER"), "log.dat");
            if (!logFile.exists()) {
                try {
                    // A failed create is only printed; later writes still use this path.
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Log the Info content.
     *
     * @param info Message content
     */
    public static void info(String clazz, String info) {
        if (logLevel == 1) {
            // The message is joined as "clazz:info".
            Log.i("DwLog", clazz.concat(":").concat(info));
        }

        if (logLevel == 2) {
            Log.i("DwLog", clazz.concat(":").concat(info));
            FileLogWriter.write(logFile.getAbsolutePath(), clazz.concat(":").concat(info));
        }
    }

    /**
     * Log the Debug content.
     *
     * @param info Message content
     */
    public static void debug(String info) {
        if (logLevel == 1) {
            Log.d("DwLog", info);
        }

        if (logLevel == 2) {
            Log.d("DwLog", info);
            FileLogWriter.write(logFile.getAbsolutePath(), "DwLog".concat(":").concat(info));
        }
    }

    public static void logDebug(String info, String second) {
        if (logLevel == 1) {
            Log.d("DwLog", info.concat(":").concat(second));
        }

        if (logLevel == 2) {
            Log.d("DwLog", info.concat(":").concat(second));
            FileLogWriter.write(logFile.getAbsolutePath(), info.concat(":").concat(second));
        }
    }
}
