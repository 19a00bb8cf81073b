package app.driver;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared executor that SslPinningManager.Config.start falls back to when none is set:
 * one background thread, made on first use.
 */
final class ExecutorHolder {
    Executor executor;

    synchronized void createExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "ssl-pinning-init");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    static final class Holder {
        static final ExecutorHolder INSTANCE = new ExecutorHolder();
    }
}
