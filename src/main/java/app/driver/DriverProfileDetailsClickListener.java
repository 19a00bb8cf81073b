/*
 * Click listener bound to one DriverProfileDetailsActivity that routes every click through the
 * activity's static dispatch method.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity;

public final class DriverProfileDetailsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each listener always reports to the same activity.
     */
    public final DriverProfileDetailsActivity activity;

    // Forwards the click to the activity's handler dispatcher.
    @Override
    public final void onClick(View view) {
        // The array holds the activity and the view in that order, followed by two constant
        // integers and the millisecond clock cast to int, which keeps only its low 32 bits.
        DriverProfileDetailsActivity.dispatch(new Object[]{this.activity, view}, -452758184, 452758188, (int) System.currentTimeMillis());
    }

    public DriverProfileDetailsClickListener(DriverProfileDetailsActivity driverProfileDetailsActivity) {
        this.activity = driverProfileDetailsActivity;
    }
}
