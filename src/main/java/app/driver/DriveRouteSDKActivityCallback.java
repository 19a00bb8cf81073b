/*
 * Receives fragment results for a DriveRouteSDKActivity and hands each one, together with the
 * activity, to the activity's static dispatch method.
 */
package app.driver;

import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity;

public final class DriveRouteSDKActivityCallback implements FragmentResultListener {
    public final DriveRouteSDKActivity activity;

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // The request key and result bundle pass through unchanged, packed after the activity in
        // the argument array.
        DriveRouteSDKActivity.dispatch(new Object[]{this.activity, str, bundle}, -1632084533, 1632084534, (int) System.currentTimeMillis());
    }

    public DriveRouteSDKActivityCallback(DriveRouteSDKActivity driveRouteSDKActivity) {
        this.activity = driveRouteSDKActivity;
    }
}
