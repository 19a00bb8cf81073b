/*
 * Logging contract with tag-based debug, info, warn and error methods, some of which also take a
 * Throwable.
 */
package app.driver;

public interface Logger6 {

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void infoWithThrowable(String tag, String msg, Throwable tr);

    void warn(String tag, String msg);

    void warnWithThrowable(String tag, String msg, Throwable tr);

    void error(String tag, String msg, Throwable tr);
}
