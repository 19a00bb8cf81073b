package com.ellenia.wp.lib.mqtt.log;

/**
 * How important an MQTT log line is. {@link #level} ranks them: the smaller, the more important.
 */
public enum LogLevel {
    low(2),
    normal(1),
    high(0);

    public final int level;

    LogLevel(int level) {
        this.level = level;
    }
}
