package com.ellenia.wp.lib.mqtt.retry;

/**
 * Told to try the broker connect again, or that the retries reached their maximum.
 */
public interface MqttConnectRetryCallback {
    void onMqttConnectRetry(boolean isReachMaxTime, int currentRetryTime);
}
