package app.driver;

import com.ellenia.wp.argus.android.logger.Level;

/**
 * Filter consulted to decide whether a tag and level pair may be logged.
 */
public interface LogFilter {

    /**
     * Determines whether a log with the specified tag and level is loggable and can be printed or
     * collected.
     */
    boolean isLoggable(String tag, Level level);
}
