/*
 * Lazily creates and returns one shared pool that runs submitted poll tasks on threads named
 * poll-task-1, poll-task-2 and so on.
 */
package app.driver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PollTaskExecutor {

    private static ExecutorService executor;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            // Threads beyond the core one start only when the queue is full, and this unbounded
            // queue never fills, so tasks run one at a time; because core timeout is allowed, the
            // idle thread ends after 10 minutes.
            executor = new ThreadPoolExecutor(1, 4, 10, TimeUnit.MINUTES,
                    new LinkedBlockingQueue<Runnable>(), new PollTaskThreadFactory());
            ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        }
        return executor;
    }

    public static class PollTaskThreadFactory implements ThreadFactory {
        private final AtomicInteger poolNumber = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("poll-task-" + (poolNumber.incrementAndGet()));
            return thread;
        }
    }
}
