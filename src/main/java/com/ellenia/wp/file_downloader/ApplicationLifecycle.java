/*
 * Turns the ON_START and ON_STOP process events into a foreground flag and sends the new state to
 * every listener in a set. The flag is updated before the listeners are told. The other four
 * lifecycle handlers are empty. Both broadcasts hold the instance lock while they walk the set.
 */
package com.ellenia.wp.file_downloader;

import androidx.lifecycle.Lifecycle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.driver.ForegroundListener;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

// Follows the process lifecycle and tells the registered listeners when the app enters or leaves the foreground.
class ApplicationLifecycle implements LifecycleObserver {
    private boolean foreground;
    private final Set<ForegroundListener> listeners;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // The flag is cleared before notifying, so it already reads false while the listeners
        // handle the change.
        this.foreground = false;
        notifyStopped();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        this.foreground = true;
        notifyStarted();
    }

    private ApplicationLifecycle() {
        // A HashSet keeps each listener once, so each one gets a single callback per event, in no
        // fixed order.
        this.listeners = new HashSet();
    }

    private void notifyStarted() {
        // Holding the monitor of this lets only one broadcast walk the set at a time.
        synchronized (this) {
            Iterator<ForegroundListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onForegroundChanged(true);
            }
        }
    }

    private void notifyStopped() {
        synchronized (this) {
            Iterator<ForegroundListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onForegroundChanged(false);
            }
        }
    }
}
