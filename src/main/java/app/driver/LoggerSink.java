/*
 * Declares five logging methods, one per level, each taking a tag and a message.
 */
package app.driver;

public interface LoggerSink {
    void verbose(String tag, String message);

    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);
}
