/*
 * Forwards every Rx emission to MainActivity.dispatchCall as the activity, the construction-time
 * string and the ApiResult, in that order.
 */
package app.driver;

import com.garterio.driver.splash.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer pairing each ApiResult with a string captured at construction.
 */
public final class ActivityStringConsumer implements Consumer {

    public final MainActivity activity;
    public final String tag;

    public ActivityStringConsumer(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.tag = str;
    }

    @Override
    public final void accept(Object obj) {
        // An emission that isn't an ApiResult throws ClassCastException here; the tag is passed
        // through exactly as given, null included.
        MainActivity.dispatchCall(new Object[]{activity, tag, (ApiResult) obj}, 180437570, -180437567, (int) System.currentTimeMillis());
    }
}
