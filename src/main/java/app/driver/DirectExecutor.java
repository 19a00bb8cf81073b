package app.driver;

import java.util.concurrent.Executor;

/**
 * Runs each task directly on the calling thread.
 */
public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable r) {
        // Runs the task synchronously, so any exception it throws reaches the caller of execute.
        r.run();
    }
}
