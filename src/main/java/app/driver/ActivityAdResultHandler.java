/*
 * Kotlin one-argument callback that passes each AdResult, together with the MainActivity captured
 * at construction, to MainActivity.dispatchCall and returns what comes back as Unit.
 */
package app.driver;

import com.garterio.driver.splash.MainActivity;
import com.garterio.global.driver.domain.home.AdResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityAdResultHandler implements Function1 {

    public final MainActivity activity;

    public ActivityAdResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that isn't an AdResult fails the cast before dispatch runs; the
        // current time is sent truncated to int.
        return (Unit) MainActivity.dispatchCall(new Object[]{activity, (AdResult) obj}, 2013153949, -2013153909, (int) System.currentTimeMillis());
    }
}
