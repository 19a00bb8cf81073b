/*
 * Runs a Callable on a Handler's thread or on an executor and returns an AsyncResult that later
 * holds the value or the exception. Every exception is reported to ErrorReporter before it is
 * stored as the error.
 */
package app.driver;

import android.os.Handler;
import android.os.Looper;

import com.lantatra.sdk.core.callback.AsyncResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class AsyncCalls {
    public static <T> AsyncResult<T> callOnHandler(Handler handler, Callable<T> runnable) {
        AsyncResult<T> future = new AsyncResult<T>();
        // If the caller is already on the handler's looper, the callable runs inline, so the
        // result is set before this method returns.
        if (Looper.myLooper() == handler.getLooper()) {
            try {
                T result = runnable.call();
                future.setResult(result);
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportThrowable(e);
                future.setError(e);
            }
        } else {
            // From any other thread the callable is deferred to the handler's queue, so the
            // AsyncResult is empty when returned.
            handler.post(() -> {
                try {
                    T result = runnable.call();
                    future.setResult(result);
                } catch (Exception e) {
                    ErrorReporter.INSTANCE.reportThrowable(e);
                    future.setError(e);
                }
            });
        }
        return future;
    }

    /**
     * Always asynchronous: the AsyncResult stays empty until the executor runs the task.
     */
    public static <T> AsyncResult<T> callOnExecutor(ExecutorService executor, Callable<T> runnable) {
        AsyncResult<T> future = new AsyncResult<T>();
        executor.execute(() -> {
            try {
                T result = runnable.call();
                future.setResult(result);
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportThrowable(e);
                future.setError(e);
            }
        });

        return future;
    }
}
