package com.ellenia.post.map.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background work of the map SDK on one shared pool. A Task's result comes back on the main
 * thread, unless the task was cancelled first.
 */
public final class ThreadUtil {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static <T> void execute(final Task<T> task) {
        if (task == null) {
            return;
        }
        task.future = POOL.submit(task::run);
    }

    /** Stops the task: it no longer delivers, and a running one is interrupted. */
    public static void cancel(Task<?> task) {
        if (task == null) {
            return;
        }
        task.cancelled = true;
        Future<?> future = task.future;
        if (future != null) {
            future.cancel(true);
        }
    }

    public abstract static class Task<T> {
        private volatile boolean cancelled;
        private volatile Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onFail(Throwable t) {
        }

        public boolean isCancelled() {
            return cancelled;
        }

        private void run() {
            try {
                final T result = doInBackground();
                if (!cancelled) {
                    MAIN.post(() -> {
                        if (!cancelled) {
                            onSuccess(result);
                        }
                    });
                }
            } catch (final Throwable t) {
                if (!cancelled) {
                    MAIN.post(() -> onFail(t));
                }
            }
        }
    }

    /** A task that needs no failure handling. */
    public abstract static class SimpleTask<T> extends Task<T> {
    }
}
