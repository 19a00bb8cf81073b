package com.ellenia.wp.lib.mqtt.retry;

import android.os.Handler;

/**
 * Retries the broker connect through {@link MqttConnectRetryCallback}.
 */
public class MqttConnectRetry extends BaseRetry {
    private final MqttConnectRetryCallback callback;

    public MqttConnectRetry(Handler handler, MqttConnectRetryCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    void onRetry(boolean isReachMaxTime, int currentRetryTime) {
        callback.onMqttConnectRetry(isReachMaxTime, currentRetryTime);
    }
}
