/*
 * Hooks a fragment supplies: a method taking the AppComponent, a String-keyed cache, and view
 * creation from an inflater and container. It also covers data initialization, an EventBus flag,
 * and setData, which accepts any Object.
 */
package com.garterio.lib_common.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.integration.cache.Cache;

public interface IFragment {

    void setupFragmentComponent(AppComponent appComponent);

    Cache<String, Object> provideCache();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean useEventBus();

    void setData(Object data);
}
