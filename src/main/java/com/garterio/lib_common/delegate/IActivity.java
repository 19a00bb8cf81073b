/*
 * Hooks an activity supplies: a method taking the AppComponent, a String-keyed cache, fragment and
 * EventBus flags, and view then data initialization.
 */
package com.garterio.lib_common.delegate;

import android.os.Bundle;

import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.integration.cache.Cache;

public interface IActivity {

    void setupActivityComponent(AppComponent appComponent);

    Cache<String, Object> provideCache();

    boolean useFragment();

    boolean useEventBus();

    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);
}
