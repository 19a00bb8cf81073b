/*
 * Receives fragment results for a HomeOrderDetailActivity and passes the request key and bundle,
 * after the activity, to the activity's static dispatch method.
 */
package app.driver;

import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

public final class HomeOrderDetailActivityCallback implements FragmentResultListener {
    public final HomeOrderDetailActivity activity;

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Each result triggers one dispatch call; nothing is stored here between results.
        HomeOrderDetailActivity.dispatch(new Object[]{this.activity, str, bundle}, -1496631513, 1496631537, (int) System.currentTimeMillis());
    }

    public HomeOrderDetailActivityCallback(HomeOrderDetailActivity homeOrderDetailActivity) {
        this.activity = homeOrderDetailActivity;
    }
}
