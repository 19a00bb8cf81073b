/*
 * LiveData observer that sends every emitted Event, along with the captured MainActivity, to
 * MainActivity.dispatchCall, casting the value to Event first.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.splash.MainActivity;

public final class ActivityDpdObserver implements Observer {

    public final MainActivity activity;

    public ActivityDpdObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity.dispatchCall(new Object[]{activity, (Event) obj}, 2004495955, -2004495943, (int) System.currentTimeMillis());
    }
}
