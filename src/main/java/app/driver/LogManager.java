/*
 * Sends log lines to an ILogDelegate installed with setDelegate, through a lazily created
 * singleton. With no delegate set, every call is dropped silently. Offline and online logging stay
 * as two separate paths, and the two info helpers fix the level to LEVEL_INFO.
 */
package app.driver;

import com.ellenia.post.map.common.ILogDelegate;

/**
 * Class Name:LogManager
 **/

public class LogManager implements ILogDelegate {
    /**
     * Null until setDelegate runs. Every print method checks it, so logging before setup is never
     * an error.
     */
    private ILogDelegate delegate;

    public void setDelegate(ILogDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Double-checked locking on the class lock, and it relies on the volatile instance field
     * below.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    private static volatile LogManager instance;

    private LogManager() {

    }

    @Override
    public void printOfflineLog(LogLevel logLevel, String tag, String msgContent) {
        if (delegate != null) {
            delegate.printOfflineLog(logLevel, tag, msgContent);
        }
    }

    @Override
    public void printOnLineLog(LogLevel logLevel, String tag, String msgContent) {
        if (delegate != null) {
            delegate.printOnLineLog(logLevel, tag, msgContent);
        }
    }

    /**
     * Shorthand for printOfflineLog with LEVEL_INFO that calls the delegate directly.
     */
    public void logOfflineInfo(String tag, String msgContent) {
        if (delegate != null) {
            delegate.printOfflineLog(LogLevel.LEVEL_INFO, tag, msgContent);
        }
    }

    /**
     * The online counterpart: the level is again fixed to LEVEL_INFO.
     */
    public void logOnlineInfo(String tag, String msgContent) {
        if (delegate != null) {
            delegate.printOnLineLog(LogLevel.LEVEL_INFO, tag, msgContent);
        }
    }
}
