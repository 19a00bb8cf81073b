/*
 * LiveData observer that forwards each emitted Event and the MainActivity given at construction to
 * MainActivity.dispatchCall, with no state of its own.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.splash.MainActivity;

public final class ActivityDpdUpdateObserver implements Observer {

    public final MainActivity activity;

    public ActivityDpdUpdateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity.dispatchCall(new Object[]{activity, (Event) obj}, -1067584199, 1067584235, (int) System.currentTimeMillis());
    }
}
