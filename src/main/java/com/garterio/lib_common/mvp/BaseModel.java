/*
 * Base model with an empty onDestroy() that, as a lifecycle observer, unregisters itself from its
 * owner when that owner reaches ON_DESTROY.
 */
package com.garterio.lib_common.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class BaseModel implements IModel, LifecycleObserver
{
    public BaseModel()
    {
    }

    @Override
    public void onDestroy()
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
