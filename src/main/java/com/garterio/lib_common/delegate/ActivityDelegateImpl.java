package com.garterio.lib_common.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.garterio.lib_common.utils.GlobalUtils;

import org.simple.eventbus.EventBus;

/**
 * Carries an {@link IActivity} through its lifecycle: on create it joins the event bus (when the
 * screen asks for it) and hands the screen the app component to inject itself; on destroy it
 * leaves the bus again.
 */
public class ActivityDelegateImpl implements ActivityDelegate {

    private Activity mActivity;

    private IActivity iActivity;

    public ActivityDelegateImpl(Activity activity) {
        this.mActivity = activity;
        this.iActivity = (IActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (iActivity.useEventBus()) {
            EventBus.getDefault().register(mActivity);
        }
        iActivity.setupActivityComponent(GlobalUtils.obtainAppComponentFromContext(mActivity));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        if (iActivity != null && iActivity.useEventBus()) {
            EventBus.getDefault().unregister(mActivity);
        }
        this.iActivity = null;
        this.mActivity = null;
    }
}
