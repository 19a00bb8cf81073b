/*
 * Forwards every Rx emission to MainActivity.dispatchCall as an array holding the activity, the
 * boxed flag and the ApiResult, in that order.
 */
package app.driver;

import com.garterio.driver.splash.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that pairs each ApiResult with the flag fixed at construction.
 */
public final class ActivityFlagConsumer implements Consumer {

    public final MainActivity activity;
    public final boolean flag;

    public ActivityFlagConsumer(MainActivity mainActivity, boolean z) {
        this.activity = mainActivity;
        this.flag = z;
    }

    @Override
    public final void accept(Object obj) {
        // An emission that isn't an ApiResult throws ClassCastException here, before dispatch
        // runs.
        MainActivity.dispatchCall(new Object[]{activity, Boolean.valueOf(flag), (ApiResult) obj}, 785023013, -785022978, (int) System.currentTimeMillis());
    }
}
