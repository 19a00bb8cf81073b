/*
 * Maps each level-named call to the matching Level and sends non-empty tag and message pairs to a
 * Logger. When no Logger was supplied, it queues them as offline records in MetricCache instead.
 */
package app.driver;

import com.ellenia.wp.argus.android.logger.Level;
import com.ellenia.wp.argus.android.logger.Logger;

public final class LevelLoggerImpl implements LevelLogger {

    /**
     * This is final, so a null given to the constructor sends every accepted record to the offline
     * cache for the life of the object.
     */
    private final Logger delegate;

    public LevelLoggerImpl(Logger delegate) {
        this.delegate = delegate;
    }

    @Override
    public void verbose(String tag, String message) {
        log(Level.VERBOSE, tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        log(Level.DEBUG, tag, message);
    }

    @Override
    public void info(String tag, String message) {
        log(Level.INFO, tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        log(Level.WARN, tag, message);
    }

    @Override
    public void error(String tag, String message) {
        log(Level.ERROR, tag, message);
    }

    private void log(Level level, String tag, String message) {
        // A null or empty tag or message is dropped silently, before either the delegate or the
        // cache sees it.
        if (tag == null || tag.length() == 0) return;
        if (message == null || message.length() == 0) return;

        if (delegate != null) {
            delegate.log(level, tag, message);
        } else {
            // If logger is null, we should cache it for later
            MetricCache.INSTANCE.enqueueOffline(new LogRecord(level, tag, message));
        }
    }
}
