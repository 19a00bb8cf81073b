/*
 * Runs internal background tasks on one shared thread pool, reached through a holder-class
 * singleton and created lazily under the instance lock on the first schedule call. When the queue
 * is full and all threads are busy, the oldest queued task is dropped after an error-level log
 * line.
 */
package app.driver;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @hide
 */
final class InternalScheduler {

    static InternalScheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private InternalScheduler() {
    }

    private ThreadPoolExecutor executor;

    private ThreadPoolExecutor getExecutor() {
        synchronized (this) {
            if (executor == null) {
                // Tasks first get one of 2 core threads, then wait in the 4-slot queue, and only
                // then start extra threads up to 8, so the 13th concurrent task is rejected.
                executor = new ThreadPoolExecutor(
                        2,
                        8,
                        30,
                        TimeUnit.SECONDS,
                        new ArrayBlockingQueue<Runnable>(4),
                        new GNetThreadFactory("internal-scheduler"),
                        new ThreadPoolExecutor.DiscardOldestPolicy() {
                            @Override
                            public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                                GNetLogger.error("InternalTaskScheduler", "InternalTaskScheduler rejectedExecution, task count:" + e.getTaskCount() + ", active thread:" + e.getActiveCount());
                                super.rejectedExecution(r, e);
                            }
                        });
                // Lets even the 2 core threads exit after 30 idle seconds, so an unused pool holds
                // no threads.
                executor.allowCoreThreadTimeOut(true);
            }
            return executor;
        }
    }

    void schedule(Runnable task) {
        getExecutor().execute(task);
    }

    static final class InstanceHolder {

        private static final InternalScheduler INSTANCE = new InternalScheduler();
    }
}
