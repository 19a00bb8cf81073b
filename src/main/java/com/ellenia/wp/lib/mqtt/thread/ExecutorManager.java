package com.ellenia.wp.lib.mqtt.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the executor the MQTT library runs its work on: the app's if it gives one, else its own
 * single thread (messages are handled in the order they arrive, each checked for a repeat before the
 * next), made again after a shutdown.
 */
public class ExecutorManager {
    private static final ExecutorManager INSTANCE = new ExecutorManager();

    private ExecutorService executorService;

    private ExecutorManager() {
    }

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }

    public void submit(Runnable task) {
        getExecutorService().submit(task);
    }

    public synchronized void shutdown() {
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }
}
