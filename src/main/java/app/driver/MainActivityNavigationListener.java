/*
 * Forwards a fragment result to MainActivity. Each call packs the activity, the result key and the
 * bundle into an array and passes it to MainActivity.dispatchCall with two fixed int constants and
 * the current time in milliseconds cast to int.
 */
package app.driver;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import com.garterio.driver.splash.MainActivity;

public final class MainActivityNavigationListener implements FragmentResultListener {
    public final MainActivity activity;
    public MainActivityNavigationListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        Object[] args = new Object[]{this.activity, key, bundle};
        MainActivity.dispatchCall(args, -1277406082, 1277406089, ((int)System.currentTimeMillis()));
    }
}
