/*
 * Singleton entry point for SDK logging that turns each call into a LogDispatcher.dispatch with a
 * fixed type, level and localOnly flag. The debug, info, errorLocal and logLocal paths pass
 * localOnly true with type NONE, so the entry reaches only logcat. The Online and Offline variants
 * go through logInternal with localOnly false, so a callback set through setCallback also receives
 * them. Whether anything appears in logcat depends on SdkFlags.debugMode inside AndroidLogPrinter.
 */
package app.driver;

import com.ellenia.wp.foundation.log.WPFLogLevel;
import com.ellenia.wp.foundation.log.WPFLogType;

/**
 * 基于底层统一代码 Log 框架,实现 Log 输出和收集
 *  这个类为SDK内部的logger
 */
public class FoundationLogger {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    private volatile static FoundationLogger instance;

    LogDispatcher dispatcher;

    private FoundationLogger() {
        dispatcher = new LogDispatcher();
    }

    /**
     * The first check skips the lock once the logger exists; the second, under the lock, stops two
     * threads that both saw null from building two loggers.
     */
    public static FoundationLogger getInstance(){
        if (instance == null) {
            synchronized (FoundationLogger.class) {
                if (instance == null) {
                    instance = new FoundationLogger();
                }
            }
        }
        return instance;
    }

    public void log(boolean localOnly, String tag, WPFLogType wpfLogType, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        if (dispatcher != null) {
            dispatcher.dispatch(localOnly, tag, wpfLogType, wpfLogLevel, msg, args);
        }
    }

    /**
     * logInternal always sends to the callback as well; the caller picks the type.
     */
    public void logInternal(String tag, WPFLogType wpfLogType, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        log(false, tag, wpfLogType, wpfLogLevel, msg, args);
    }

    public void logOnline(String tag, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        logInternal(tag, WPFLogType.ONLINE, wpfLogLevel, msg, args);
    }

    public void logOffline(String tag, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        logInternal(tag, WPFLogType.OFFLINE, wpfLogLevel, msg, args);
    }

    public void logLocal(String tag, WPFLogLevel wpfLogLevel, String msg, Object... args) {
        log(true, tag, WPFLogType.NONE, wpfLogLevel, msg, args);
    }

    public void debug(String tag, String msg, Object... args) {
        logLocal(tag, WPFLogLevel.DEBUG, msg, args);
    }

    /** info without a destination stays local, like debug. */
    public void info(String tag, String msg, Object... args) {
        logLocal(tag, WPFLogLevel.INFO, msg, args);
    }

    public void infoOnline(String tag, String msg, Object... args) {
        logOnline(tag, WPFLogLevel.INFO, msg, args);
    }

    public void infoOffline(String tag, String msg, Object... args) {
        logOffline(tag, WPFLogLevel.INFO, msg, args);
    }

    public void warnOnline(String tag, String msg, Object... args) {
        logOnline(tag, WPFLogLevel.WARN, msg, args);
    }

    public void errorOnline(String tag, String msg, Object... args) {
        logOnline(tag, WPFLogLevel.ERROR, msg, args);
    }

    public void errorOffline(String tag, String msg, Object... args) {
        logOffline(tag, WPFLogLevel.ERROR, msg, args);
    }

    public void errorLocal(String tag, String msg, Object... args) {
        logLocal(tag, WPFLogLevel.ERROR, msg, args);
    }

    /**
     * 如果不想把日志发到远端 使用 logLocal 接口
     */
    public void setCallback(LogCallback callback) {
        if(dispatcher != null) {
            dispatcher.setCallback(callback);
        }
    }

}
