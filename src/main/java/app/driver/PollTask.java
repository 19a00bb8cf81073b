package app.driver;

import java.util.concurrent.ExecutorService;

/**
 * Periodic polling task.
 * Registered with {@link PollManager}, which calls submitIfDue on every poll;
 * when the task is due it is submitted to the executor and runs doPoll.
 */
public abstract class PollTask implements Runnable {

    private final String name;
    private long interval;//inspection task execution interval (ms)
    private long lastRunTime = 0;
    private boolean enabled = true;

    public PollTask(String name, long interval) {
        this.name = name;
        this.interval = interval;
    }

    /**
     * A task is due once the elapsed time reaches its interval. Example: last run at 5000 with a
     * 3000 interval gives due at 8000 or later. The time is recorded at submission, not on
     * completion.
     */
    protected final void submitIfDue(long currentTime, ExecutorService executorService) {
        if (currentTime > 0
                && executorService != null
                && isEnabled()
                && currentTime - lastRunTime >= getInterval()) {
            lastRunTime = currentTime;
            executorService.submit(this);
        }
    }

    protected final String getName() {
        return name;
    }

    @Override
    public final void run() {
        doPoll();
    }

    public abstract void doPoll();

    public boolean isEnabled() {
        return enabled;
    }

    public long getInterval() {
        return interval;
    }
}
