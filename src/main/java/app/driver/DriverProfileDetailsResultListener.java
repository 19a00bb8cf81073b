package app.driver;

import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity;

/**
 * Fragment result listener tied to one DriverProfileDetailsActivity that passes every result on to
 * the activity's static dispatch method.
 */
public final class DriverProfileDetailsResultListener implements FragmentResultListener {
    /**
     * Set once in the constructor and never changed.
     */
    public final DriverProfileDetailsActivity activity;

    // Forwards the result to the activity's handler dispatcher.
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // The array order is activity, request key, result bundle. It is followed by two constant
        // integers and the current millisecond clock truncated to an int.
        DriverProfileDetailsActivity.dispatch(new Object[]{this.activity, str, bundle}, -1792670694, 1792670697, (int) System.currentTimeMillis());
    }

    public DriverProfileDetailsResultListener(DriverProfileDetailsActivity driverProfileDetailsActivity) {
        this.activity = driverProfileDetailsActivity;
    }
}
