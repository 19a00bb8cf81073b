/*
 * Runs submitted tasks one at a time, in submission order, on a lazily created single-thread pool
 * fed by an unbounded queue. shutdown drops the pool so the next execute2 call builds a new one.
 */
package app.driver;

import com.ellenia.maplib.uploader.utils.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploaderExecutor {
    private ExecutorService executor;
    private final String threadName = "UploaderThreadPool";

    private ExecutorService getOrCreateExecutor() {
        ExecutorService executorService = this.executor;
        // A pool is rebuilt when none exists yet or the previous one was shut down.
        if (executorService == null || executorService.isShutdown()) {
            LogUtils.d("UploaderThreadPool", "create UploaderThreadPool");
            // Core and maximum size are both 1, so the zero keep-alive never retires the single
            // worker.
            this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
                @Override // java.util.concurrent.ThreadFactory
                public Thread newThread(Runnable runnable) {
                    return new Thread(runnable, "UploaderThreadPool");
                }
            });
        }
        return this.executor;
    }

    public void shutdown() {
        try {
            if (this.executor != null && !this.executor.isShutdown()) {
                LogUtils.d("UploaderThreadPool", "shutdown UploaderThreadPool");
                this.executor.shutdown();
                // Clearing the field lets getOrCreateExecutor start a fresh pool later; tasks
                // already queued still run on the old one.
                this.executor = null;
            }
        } catch (Exception e) {
            LogUtils.d("UploaderThreadPool", "shutdown UploaderThreadPool error =" + e.getMessage());
        }
    }

    public void execute2(Runnable runnable) {
        // A null task is ignored without logging.
        if (runnable == null) {
            return;
        }
        LogUtils.d("UploaderThreadPool", "execute UploaderThreadPool runnable");
        try {
            getOrCreateExecutor().execute(runnable);
        } catch (Exception e) {
            LogUtils.d("UploaderThreadPool", "execute UploaderThreadPool error = " + e.getMessage());
        }
    }
}
