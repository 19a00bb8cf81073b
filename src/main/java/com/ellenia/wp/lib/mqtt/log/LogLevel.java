package com.ellenia.wp.lib.mqtt.log;

/**
 * How important an MQTT log line is.
 */
public enum LogLevel {
    low,
    normal,
    high
}
