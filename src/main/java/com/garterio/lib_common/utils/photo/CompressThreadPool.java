/*
 * Lazily builds one shared thread pool for compression work and hands its executor to callers, who
 * submit tasks to it directly. The first getInstance call creates the singleton, whose constructor
 * builds the executor once. Every later caller therefore shares the same threads and the same
 * unbounded queue.
 */
package com.garterio.lib_common.utils.photo;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CompressThreadPool {

    private static final int TIME_OUT = 60;
    /**
     * With 4 processors CORE_COUNT is 5 and MAX_COUNT is 9; only MAX_COUNT actually sizes the
     * pool, as both its core and maximum size.
     */
    private static final int CORE_COUNT = Runtime.getRuntime().availableProcessors() + 1;
    private static final int MAX_COUNT = CORE_COUNT * 2 - 1;

    private static CompressThreadPool mCompressThreadPool;
    private ThreadPoolExecutor mThreadPoolExecutor;

    private CompressThreadPool() {
        initThreadPool();
    }

    public static CompressThreadPool getInstance() {
        if (mCompressThreadPool == null) {
            synchronized (CompressThreadPool.class) {
                if (mCompressThreadPool == null) {
                    mCompressThreadPool = new CompressThreadPool();
                }
            }
        }
        return mCompressThreadPool;
    }

    public ThreadPoolExecutor getmThreadPoolExecutor() {
        return mThreadPoolExecutor;
    }

    private void initThreadPool() {
        // The counter belongs to this one factory, so threads are numbered from 1 in creation
        // order, giving names like compress pool-thread-1.
        AtomicInteger mAtomicInteger = new AtomicInteger(1);
        SecurityManager securityManager = System.getSecurityManager();
        final ThreadGroup group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // The final 0 is the stack size argument, which leaves the stack size to the
                // platform default.
                return new Thread(group, r, "compress pool-thread-" +
                        mAtomicInteger.getAndIncrement(), 0);
            }
        };

        // Core threads may time out, so no thread is kept alive; idle threads end after TIME_OUT seconds.
        mThreadPoolExecutor = new ThreadPoolExecutor(MAX_COUNT, MAX_COUNT, TIME_OUT, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), threadFactory);
        mThreadPoolExecutor.allowCoreThreadTimeOut(true);
    }
}
