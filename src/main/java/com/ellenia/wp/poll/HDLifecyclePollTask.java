/*
 * Base for poll tasks that also observe an androidx lifecycle. When the owner reaches ON_DESTROY,
 * the task logs its poll name and removes itself from the shared PollManager. Subclasses supply
 * the polling work. The super call passes a null first argument and a zero long.
 */
package com.ellenia.wp.poll;

import androidx.lifecycle.Lifecycle;

import app.driver.LogcatFileLogger;
import app.driver.PollManager;
import app.driver.PollTask;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class HDLifecyclePollTask extends PollTask implements LifecycleObserver {
    private Lifecycle lifecycle;

    protected HDLifecyclePollTask() {
        super(null, 0L);
    }

    // Unregisters this task from the poll manager once its lifecycle owner is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected final void destroy() {
        LogcatFileLogger.debug("HDLifecyclePollTask->destroy,pollName:" + getName());
        PollManager.getInstance().unregisterPollTask(this);
    }

    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
