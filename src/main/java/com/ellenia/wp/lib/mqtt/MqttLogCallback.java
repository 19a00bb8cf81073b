package com.ellenia.wp.lib.mqtt;

import com.ellenia.wp.lib.mqtt.log.LogLevel;

/**
 * Receives the client's log lines.
 */
public interface MqttLogCallback {
    void log(LogLevel level, String tag, String message);
}
