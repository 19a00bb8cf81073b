/*
 * Declares a single schedule call taking a delay amount and the TimeUnit that scales it.
 */
package app.driver;

import java.util.concurrent.TimeUnit;

public interface DelayedTaskScheduler {


    void schedule(long delay, TimeUnit timeUnit);

}
