/*
 * A poll task tied to a page lifecycle: when ON_DESTROY arrives, it removes itself from
 * PollManager and stops being polled.
 */
package app.driver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Periodic polling task extended to listen to life cycle of page
 * 扩展到监听页面life cycle的定时轮询任务
 */
public abstract class LifecyclePollTask extends PollTask implements LifecycleObserver {

    private Lifecycle lifecycle;

    /**
     * With interval 0, the task is due on every poll unless getInterval is overridden.
     */
    protected LifecyclePollTask() {
        super(null, 0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected final void destroy() {
        PollLog.logError("HDLifecyclePollTask->destroy,pollName:" + getName());
        PollManager.getInstance().unregisterPollTask(this);
    }

    protected final Lifecycle getLifecycle() {
        return lifecycle;
    }
}
