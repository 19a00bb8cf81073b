/*
 * Holds a priority, a SurfaceListener handler and an Executor, each exposed through a read-only
 * getter.
 */
package app.driver;

import java.util.concurrent.Executor;

public class ExecutionConfig {

    private int priority;

    private SurfaceListener handler;

    private Executor executor;

    public int getPriority() {
        return this.priority;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public SurfaceListener getHandler() {
        return this.handler;
    }
}
