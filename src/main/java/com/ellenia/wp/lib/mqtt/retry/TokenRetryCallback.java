package com.ellenia.wp.lib.mqtt.retry;

/**
 * Told to try the token config fetch again, or that the retries reached their maximum.
 */
public interface TokenRetryCallback {
    void onTokenConfigRetry(boolean isReachMaxTime, int currentRetryTime);
}
