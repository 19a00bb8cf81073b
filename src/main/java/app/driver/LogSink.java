/*
 * Receiver for a single log message string.
 */
package app.driver;

public interface LogSink {
    void write(String message);
}
