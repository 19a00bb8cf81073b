package com.ellenia.wp.argus.android.logger;

import app.driver.BaseLogger;
import app.driver.LogRecord;
import app.driver.PerformanceConfig;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named Argus logger (online, offline or performance, see LoggerManager). A record at or above
 * its level, while it is enabled, goes to each of its handlers and then on to its parent logger,
 * which applies its own level and switch.
 */
public class Logger {

    private final String name;
    private final CopyOnWriteArrayList<BaseLogger<?>> handlers = new CopyOnWriteArrayList<>();
    private volatile Logger parent;
    private volatile Level level = Level.VERBOSE;
    private volatile boolean enabled = true;

    public Logger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setParent(Logger parent) {
        this.parent = parent;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addHandler(BaseLogger<?> handler) {
        handlers.addIfAbsent(handler);
    }

    /** NONE is never logged; other levels pass when they are at least this logger's level. */
    public boolean isLoggable(Level level) {
        return enabled && level != Level.NONE && this.level != Level.NONE
                && level.getValue() >= this.level.getValue();
    }

    public void log(Level level, String tag, String message) {
        log(level, tag, message, null);
    }

    public void log(Level level, String tag, String message, Map<String, ?> extras) {
        if (!isLoggable(level)) {
            return;
        }
        @SuppressWarnings("unchecked")
        LogRecord record = new LogRecord(level, tag, message, (Map<String, Object>) extras);
        publish(record);
    }

    /**
     * Logs like log, except that an online record whose tag the remote performance config does
     * not collect is dropped, as the online log sink does.
     */
    public void logIfAllowed(Level level, String tag, String message, Map<String, ?> extras,
                             LoggerManager.LoggerType type) {
        if (type == LoggerManager.LoggerType.Online && !PerformanceConfig.Companion.isCollectByTag(tag)) {
            return;
        }
        log(level, tag, message, extras);
    }

    private void publish(LogRecord record) {
        for (BaseLogger<?> handler : handlers) {
            handler.log(record);
        }
        Logger parent = this.parent;
        if (parent != null && parent.isLoggable(record.getLevel())) {
            parent.publish(record);
        }
    }
}
