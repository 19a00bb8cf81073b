package com.ellenia.wp.lib.mqtt.retry;

/**
 * Told to try the subscription of the client's topics again, or that the retries reached their maximum.
 */
public interface SubscribeRetryCallback {
    void onSubscribeTopicRetry(boolean isReachMaxTime, int currentRetryTime);
}
