package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.driver.splash.MainActivity;
import app.driver.Event;

/**
 * Forwards observed values to MainActivity through the same static dispatch call.
 */
public final class MainActivityDataListener implements Observer {
    public final MainActivity activity;
    public MainActivityDataListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast throws ClassCastException for any value that is not a Event. A null value
        // passes the cast.
        Object[] args = new Object[]{this.activity, ((Event)value)};
        // The time argument is truncated to int in the same way as the navigation listener.
        MainActivity.dispatchCall(args, -1110981752, 1110981761, ((int)System.currentTimeMillis()));
    }
}
