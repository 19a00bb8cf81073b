package com.ellenia.wp.lib.mqtt.retry;

import android.os.Handler;

/**
 * A retry with a maximum count: each retry() runs the next try on the handler after a delay that
 * grows with the count (or at once after setRetryImmediately(true)); once the count is reached it
 * tells its caller so instead. reset() starts the count again.
 */
abstract class BaseRetry {
    private static final int MAX_RETRY_TIME = 3;
    private static final long RETRY_DELAY_MS = 2000L;

    private final Handler handler;
    private int currentRetryTime;
    private boolean retryImmediately;
    private final Runnable retryAction = new Runnable() {
        @Override
        public void run() {
            onRetry(false, getCurrentRetryTime());
        }
    };

    BaseRetry(Handler handler) {
        this.handler = handler;
    }

    abstract void onRetry(boolean isReachMaxTime, int currentRetryTime);

    public void retry() {
        int retryTime;
        long delay;
        synchronized (this) {
            if (currentRetryTime >= MAX_RETRY_TIME) {
                retryTime = -1;
                delay = 0;
            } else {
                currentRetryTime++;
                retryTime = currentRetryTime;
                delay = retryImmediately ? 0 : RETRY_DELAY_MS * currentRetryTime;
                retryImmediately = false;
            }
        }
        handler.removeCallbacks(retryAction);
        if (retryTime < 0) {
            onRetry(true, getCurrentRetryTime());
        } else {
            handler.postDelayed(retryAction, delay);
        }
    }

    public void reset() {
        handler.removeCallbacks(retryAction);
        synchronized (this) {
            currentRetryTime = 0;
            retryImmediately = false;
        }
    }

    public synchronized int getCurrentRetryTime() {
        return currentRetryTime;
    }

    /** The next retry runs without delay. */
    public synchronized void setRetryImmediately(boolean retryImmediately) {
        this.retryImmediately = retryImmediately;
    }
}
