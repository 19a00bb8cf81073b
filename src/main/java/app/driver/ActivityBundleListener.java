/*
 * Fragment result listener that passes each request key and result Bundle, along with the captured
 * MainActivity, to MainActivity.dispatchCall.
 */
package app.driver;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import com.garterio.driver.splash.MainActivity;

public final class ActivityBundleListener implements FragmentResultListener {

    public final MainActivity activity;

    public ActivityBundleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Nothing is returned to the fragment framework; the current time goes in truncated to
        // int.
        MainActivity.dispatchCall(new Object[]{activity, str, bundle}, 164630897, -164630877, (int) System.currentTimeMillis());
    }
}
