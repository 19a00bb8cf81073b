/*
 * Kotlin one-argument callback that passes each String, along with the captured MainActivity, to
 * MainActivity.dispatchCall and returns the Unit it gives back.
 */
package app.driver;

import com.garterio.driver.splash.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityStringHandler implements Function1 {

    public final MainActivity activity;

    public ActivityStringHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        return (Unit) MainActivity.dispatchCall(new Object[]{activity, (String) obj}, -803855352, 803855365, (int) System.currentTimeMillis());
    }
}
