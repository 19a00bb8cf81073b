/*
 * Sends log lines from the five level methods through one private log method. That method drops
 * empty input and skips tags that PerformanceConfig rejects. Accepted lines go to the Logger
 * together with a map of business extras. When the Logger is null, the same record, extras
 * included, is queued online in MetricCache instead.
 */
package app.driver;

import com.ellenia.wp.argus.android.logger.Level;
import com.ellenia.wp.argus.android.logger.Logger;
import com.ellenia.wp.argus.android.online.BizStatus;
import com.ellenia.wp.argus.android.online.LogStatus;
import java.util.HashMap;

/**
 * Online log sink that attaches business extras and honours the remote tag configuration.
 */
public final class OnlineLogger implements LoggerSink {

    /**
     * This is final, so a null given to the constructor sends every accepted record to the online
     * cache.
     */
    private final Logger logger;

    /**
     * This field, bizStatus and logStatus feed buildExtras; while a field is null, its key is left
     * out of the map.
     */
    private String bizId;

    private BizStatus bizStatus;

    private LogStatus logStatus;

    /**
     * Builds a new HashMap on each call, so each log call or cache entry gets a separate map; when
     * all three fields are null, the map is empty.
     */
    private HashMap<String, Object> buildExtras() {
        HashMap<String, Object> extraMap = new HashMap<>();
        if (bizId != null) {
            extraMap.put("argus.log.online.extra.key.BIZ_ID", bizId);
        }
        if (bizStatus != null) {
            extraMap.put("argus.log.online.extra.key.BIZ_STATUS", bizStatus);
        }
        if (logStatus != null) {
            extraMap.put("argus.log.online.extra.key.LOG_STATUS", logStatus);
        }
        return extraMap;
    }

    // Verbose
    @Override
    public void verbose(String tag, String message) {
        log(Level.VERBOSE, tag, message);
    }

    // Debug
    @Override
    public void debug(String tag, String message) {
        log(Level.DEBUG, tag, message);
    }

    // info
    @Override
    public void info(String tag, String message) {
        log(Level.INFO, tag, message);
    }

    // warn
    @Override
    public void warn(String tag, String message) {
        log(Level.WARN, tag, message);
    }

    // error
    @Override
    public void error(String tag, String message) {
        log(Level.ERROR, tag, message);
    }

    // All the logs will finally be distributed to this method to log or cache
    private void log(Level priority, String tag, String message) {
        // A null or empty tag or message returns here, before the remote tag check, so no debug
        // line is written for it.
        if (tag == null || tag.length() == 0) return;
        if (message == null || message.length() == 0) return;

        // If this tag cannot be collected by remote perf config
        // Skip
        if (!PerformanceConfig.Companion.isCollectByTag(tag)) {
            InternalLogger.debug(
                    "RealOnlineLogMessage", "Skip log due to [" + tag + "] prohibited by remote");
            return;
        }
        if (logger != null) {
            logger.log(priority, tag, message, buildExtras());
        } else {
            // The record takes the same extras a live logger would have received, built from the
            // field values at enqueue time.
            MetricCache.INSTANCE.enqueueOnline(
                    new LogRecord(priority, tag, message, buildExtras()));
        }
    }

    public OnlineLogger(Logger logger) {
        this.logger = logger;
    }
}
