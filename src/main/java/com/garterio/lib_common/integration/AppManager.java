package com.garterio.lib_common.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.driver.AppLogger;
import app.driver.DriverLogger;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were created, by following the
 * application's activity lifecycle from {@link #init()} on.
 */
public final class AppManager {

    private static final String TAG = "AppManager";

    Application mApplication;

    DriverLogger appLogger;

    private final List<Activity> activityList = new LinkedList<>();

    private boolean started;

    public AppManager() {
    }

    /** Starts following the activities; runs once the application is set. */
    void init() {
        if (started || mApplication == null) {
            return;
        }
        started = true;
        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    private synchronized void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        if (!activityList.remove(activity)) {
            AppLogger.debug(TAG, "removeActivity: not tracked " + activity.getClass().getSimpleName());
        }
    }

    /**
     * The newest open activity that can host fragments and is not finishing, or null.
     */
    public synchronized AppCompatActivity getTopActivity() {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
                return (AppCompatActivity) activity;
            }
        }
        return null;
    }
}
