/*
 * Adapter that routes a BaseModel's lifecycle callbacks so that only ON_DESTROY reaches the
 * receiver, through its package-private onDestroy(LifecycleOwner).
 */
package com.garterio.lib_common.mvp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseModel_LifecycleAdapter implements GeneratedAdapter {

    final BaseModel mReceiver;

    BaseModel_LifecycleAdapter(BaseModel receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The separate ON_ANY pass arrives with onAny true; the receiver has no handler for it, so
        // nothing runs.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always proceeds; with one, approveCall decides whether it
            // goes ahead.
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                mReceiver.onDestroy(owner);
            }
        }
    }

}
