package com.ellenia.wp.lib.mqtt.retry;

import android.os.Handler;

/**
 * Retries the token config fetch through {@link TokenRetryCallback}.
 */
public class TokenConfigRetry extends BaseRetry {
    private final TokenRetryCallback callback;

    public TokenConfigRetry(Handler handler, TokenRetryCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    void onRetry(boolean isReachMaxTime, int currentRetryTime) {
        callback.onTokenConfigRetry(isReachMaxTime, currentRetryTime);
    }
}
