package com.lantatra.sdk.core.callback;

/**
 * The result of a Paladin host call that finishes later, on another thread. The callback gets
 * onSuccess or onError, then onComplete, once: at once if the result is already there, else when
 * it arrives.
 */
public class AsyncResult<T> {

    private T result;
    private Throwable error;
    private boolean done;
    private Callback<T> callback;

    public void setResult(T result) {
        Callback<T> target;
        synchronized (this) {
            if (done) return;
            this.result = result;
            this.done = true;
            target = callback;
        }
        deliver(target);
    }

    public void setError(Throwable error) {
        Callback<T> target;
        synchronized (this) {
            if (done) return;
            this.error = error;
            this.done = true;
            target = callback;
        }
        deliver(target);
    }

    public void setCallback(Callback<T> callback) {
        boolean ready;
        synchronized (this) {
            this.callback = callback;
            ready = done;
        }
        if (ready) {
            deliver(callback);
        }
    }

    public void subscribe(Callback<T> callback) {
        setCallback(callback);
    }

    private void deliver(Callback<T> target) {
        if (target == null) {
            return;
        }
        if (error != null) {
            target.onError(error);
        } else {
            target.onSuccess(result);
        }
        target.onComplete();
    }

    /**
     * onError and onFailure are the same event; a callback implements whichever it likes.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        default void onError(Throwable throwable) {
            onFailure(throwable);
        }

        default void onFailure(Throwable throwable) {
        }

        default void onComplete() {
        }
    }
}
