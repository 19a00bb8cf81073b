/*
 * Click listener tied to one DriverProfileFragment that sends every click to the fragment's static
 * dispatch method.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment;

public final class DriverProfileFragmentClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor and never changed.
     */
    public final DriverProfileFragment fragment;

    // Forwards the click to the fragment's handler dispatcher.
    @Override
    public final void onClick(View view) {
        // The array holds the fragment, then the view. It is followed by two constant integers and
        // the current time truncated to an int.
        DriverProfileFragment.dispatch(new Object[]{this.fragment, view}, 1345211255, -1345211253, (int) System.currentTimeMillis());
    }

    public DriverProfileFragmentClickListener(DriverProfileFragment driverProfileFragment) {
        this.fragment = driverProfileFragment;
    }
}
