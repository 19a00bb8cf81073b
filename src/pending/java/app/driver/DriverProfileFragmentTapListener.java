/*
 * Click listener bound to a single DriverProfileFragment that forwards each click to the
 * fragment's static dispatch method.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment;

public final class DriverProfileFragmentTapListener implements View.OnClickListener {
    /**
     * Final, so the listener always targets the fragment it was built with.
     */
    public final DriverProfileFragment fragment;

    // Forwards the click to the fragment's handler dispatcher.
    @Override
    public final void onClick(View view) {
        // Same shape as the other fragment listener, with fragment then view in the array, but
        // with its own pair of integer constants.
        DriverProfileFragment.dispatch(new Object[]{this.fragment, view}, 271106935, -271106916, (int) System.currentTimeMillis());
    }

    public DriverProfileFragmentTapListener(DriverProfileFragment driverProfileFragment) {
        this.fragment = driverProfileFragment;
    }
}
