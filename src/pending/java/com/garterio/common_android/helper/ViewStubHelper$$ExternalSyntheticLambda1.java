/*
 * Lifecycle observer that passes each state change, with its host and event, to
 * ViewStubHelper.onLifecycleStateChanged for the stored viewStubHelper, which must be assigned
 * before any event arrives.
 */
package com.garterio.common_android.helper;

import androidx.lifecycle.Lifecycle;

import o.LifecycleHost;
import o.LifecycleStateObserver;
import o.ViewStubHelper;

public final class ViewStubHelper$$ExternalSyntheticLambda1 implements LifecycleStateObserver {
    public ViewStubHelper viewStubHelper;

    @Override
    public final void onStateChanged(LifecycleHost host, Lifecycle.Event event) {
        ViewStubHelper.onLifecycleStateChanged(this.viewStubHelper, host, event);
    }
}
