package com.ellenia.wp.lib.mqtt.retry;

import android.os.Handler;

/**
 * Retries the subscription of the client's topics through {@link SubscribeRetryCallback}.
 */
public class SubscribeRetry extends BaseRetry {
    private final SubscribeRetryCallback callback;

    public SubscribeRetry(Handler handler, SubscribeRetryCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    void onRetry(boolean isReachMaxTime, int currentRetryTime) {
        callback.onSubscribeTopicRetry(isReachMaxTime, currentRetryTime);
    }
}
