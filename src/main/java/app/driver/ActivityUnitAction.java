/*
 * Zero-argument Kotlin callback that sends only the captured MainActivity to
 * MainActivity.dispatchCall and returns the result cast to Unit.
 */
package app.driver;

import com.garterio.driver.splash.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityUnitAction implements Function0 {

    public final MainActivity activity;

    public ActivityUnitAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        return (Unit) MainActivity.dispatchCall(new Object[]{activity}, -1504654783, 1504654817, (int) System.currentTimeMillis());
    }
}
