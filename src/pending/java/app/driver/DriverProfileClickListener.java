/*
 * Click listener that carries one ProfileMenuAction together with the DriverProfileFragment it
 * belongs to. Every click is forwarded, with both, to the fragment's static dispatch method.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel;

public final class DriverProfileClickListener implements View.OnClickListener {
    public final DriverProfileFragment fragment;
    /**
     * Fixed per listener, so each menu item needs its own listener instance with its own action.
     */
    public final DriverProfileViewModel.ProfileMenuAction handler;

    // Forwards the click with its menu action to the fragment's handler dispatcher.
    @Override
    public final void onClick(View view) {
        // The array order is action, fragment, view. It is followed by two constant integers and
        // the millisecond clock cast to int, which keeps the low 32 bits.
        DriverProfileFragment.dispatch(new Object[]{this.handler, this.fragment, view}, 1382886076, -1382886076, (int) System.currentTimeMillis());
    }

    /**
     * The parameter order matches the field and array order: action first, then fragment.
     */
    public DriverProfileClickListener(DriverProfileViewModel.ProfileMenuAction profileMenuAction, DriverProfileFragment driverProfileFragment) {
        this.handler = profileMenuAction;
        this.fragment = driverProfileFragment;
    }
}
