package com.garterio.lib_common.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.lib_common.delegate.ActivityDelegate;
import com.garterio.lib_common.delegate.ActivityDelegateImpl;
import com.garterio.lib_common.delegate.IActivity;
import com.garterio.lib_common.integration.cache.Cache;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * Follows every activity of the app. An {@link IActivity} gets an {@link ActivityDelegate}, kept
 * in the activity's own cache, that carries it through its lifecycle; an activity that uses
 * fragments gets the fragment lifecycle callbacks registered on its fragment manager.
 */
@Singleton
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    AppManager mAppManager;

    Application mApplication;

    Cache<String, Object> mExtras;

    Lazy<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycle;

    Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> mFragmentLifecycles;

    @Inject
    public ActivityLifecycle(AppManager appManager, Application application, Cache<String, Object> extras,
                             Lazy<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycle,
                             Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentLifecycles) {
        this.mAppManager = appManager;
        this.mApplication = application;
        this.mExtras = extras;
        this.mFragmentLifecycle = fragmentLifecycle;
        this.mFragmentLifecycles = fragmentLifecycles;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof IActivity) {
            ActivityDelegate activityDelegate = fetchActivityDelegate(activity);
            if (activityDelegate == null) {
                Cache<String, Object> cache = ((IActivity) activity).provideCache();
                activityDelegate = new ActivityDelegateImpl(activity);
                cache.put(ActivityDelegate.ACTIVITY_DELEGATE, activityDelegate);
            }
            activityDelegate.onCreate(savedInstanceState);
        }
        registerFragmentCallbacks(activity);
    }

    /** Fragments are followed in a FragmentActivity unless it is an IActivity that uses none. */
    private void registerFragmentCallbacks(Activity activity) {
        boolean useFragment = !(activity instanceof IActivity) || ((IActivity) activity).useFragment();
        if (activity instanceof FragmentActivity && useFragment) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            fragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycle.get(), true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles.get()) {
                fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ActivityDelegate activityDelegate = fetchActivityDelegate(activity);
        if (activityDelegate != null) {
            activityDelegate.onStart();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ActivityDelegate activityDelegate = fetchActivityDelegate(activity);
        if (activityDelegate != null) {
            activityDelegate.onResume();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ActivityDelegate activityDelegate = fetchActivityDelegate(activity);
        if (activityDelegate != null) {
            activityDelegate.onPause();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ActivityDelegate activityDelegate = fetchActivityDelegate(activity);
        if (activityDelegate != null) {
            activityDelegate.onStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        ActivityDelegate activityDelegate = fetchActivityDelegate(activity);
        if (activityDelegate != null) {
            activityDelegate.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityDelegate activityDelegate = fetchActivityDelegate(activity);
        if (activityDelegate != null) {
            activityDelegate.onDestroy();
            ((IActivity) activity).provideCache().clear();
        }
    }

    private ActivityDelegate fetchActivityDelegate(Activity activity) {
        if (activity instanceof IActivity) {
            Cache<String, Object> cache = ((IActivity) activity).provideCache();
            return (ActivityDelegate) cache.get(ActivityDelegate.ACTIVITY_DELEGATE);
        }
        return null;
    }
}
