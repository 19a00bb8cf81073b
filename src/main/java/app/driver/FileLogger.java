/*
 * Appends tagged, timestamped log lines to one text file per day under the app's external files
 * directory, writing them on a background thread. log checks that an application is registered and
 * logging is enabled, lazily creates a single-thread executor, and queues a LogWriteTask carrying
 * the tag, message and directory path. With one thread, tasks run in the order log queued them.
 * Each task opens the day's file in append mode, writes one line and closes it.
 */
package app.driver;

import android.app.Application;
import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {
    private static ExecutorService writerExecutor;
    /**
     * Public switch checked on every log call; setting it false drops messages before any task is
     * queued.
     */
    public static boolean enabled = true;
    /**
     * Shared by every task through getDayFormat; its pattern forms the file name, so entries move
     * to a new file each calendar day.
     */
    private static SimpleDateFormat dayFormat;

    static {
        FileLogger.dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public FileLogger() {
        super();
    }

    public static void log(String tag, String message) {
        Application application = AppContextHolder.getApplication();
        if (null == application) return;
        if (!enabled) return;
        // Creates the executor if it was never made or has been shut down, so logging keeps
        // working after a shutdown.
        if (null == FileLogger.writerExecutor || FileLogger.writerExecutor.isShutdown()) {
            FileLogger.writerExecutor = Executors.newSingleThreadExecutor();
        }

        // The directory path is resolved on the caller's thread, while all file I/O happens on the
        // writer thread.
        FileLogger.writerExecutor.execute(new LogWriteTask(tag, message, FileLogger.getLogDirectory(application)));
    }

    private static String getLogDirectory(Context context) {
        File filesDir = context.getExternalFilesDir("");
        // external storage may be unavailable; the write task skips a null directory
        if (filesDir == null) {
            return null;
        }
        // Gives a MapSDK_LOG folder inside the external files directory; the folder itself is
        // created later by the write task.
        return filesDir.getAbsolutePath() + File.separator + "MapSDK_LOG";
    }

    static SimpleDateFormat getDayFormat() {
        return FileLogger.dayFormat;
    }

    public static class LogWriteTask implements Runnable {
        private final String tag;
        private final String message;
        private final String logDir;
        /**
         * Each task builds its own formatter for the line timestamp, so this formatter is never
         * shared between tasks.
         */
        private SimpleDateFormat timeFormat;

        public LogWriteTask(String tag, String message, String logDir) {
            super();
            this.tag = tag;
            this.message = message;
            this.logDir = logDir;
            this.timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        @Override
        public void run() {
            // A null message also skips the write, so no entry is produced at all.
            if (this.logDir != null && this.message != null) {
                BufferedOutputStream stream = null;
                try {
                    File dir = new File(this.logDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // The true argument opens the file in append mode, keeping earlier lines of
                    // the same day; the name is the day stamp plus "-log.txt".
                    stream = new BufferedOutputStream(new FileOutputStream(new File(dir, FileLogger.getDayFormat().format(new Date()) + "-log.txt"), true));
                    // Each line has the form time::tag::message followed by a newline, converted
                    // with the platform default charset.
                    stream.write(this.timeFormat.format(new Date()).concat("::").concat(this.tag).concat("::").concat(this.message).concat("\n").getBytes());
                    stream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on both success and IOException so the file handle is released either
                    // way.
                    if (stream != null) {
                        try {
                            stream.flush();
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
