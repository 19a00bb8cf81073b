package com.garterio.lib_common.integration.lifecycle;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The fragment callbacks that Rx lifecycle binding hangs on. No fragment of this app binds its
 * streams to lifecycle events, so the callbacks keep the framework's defaults.
 */
@Singleton
public class FragmentLifecycleForRxLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    @Inject
    public FragmentLifecycleForRxLifecycle() {
    }
}
