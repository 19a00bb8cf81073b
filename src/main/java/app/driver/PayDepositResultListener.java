package app.driver;

import android.os.Bundle;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

public final class PayDepositResultListener implements AnalyticsListener {

    @Override
    public final void onEvent(String str, Bundle bundle) {
        // No activity is passed here; only the event name and the bundle are forwarded.
        HomeOrderDetailActivity.dispatch(new Object[]{str, bundle}, -545103134, 545103143, (int) System.currentTimeMillis());
    }
}
