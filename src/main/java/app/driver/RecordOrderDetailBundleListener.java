/*
 * AnalyticsListener that passes each event's key and Bundle, with the stored activity, on to
 * RecordOrderDetailNewActivity.dispatch.
 */
package app.driver;

import android.os.Bundle;

import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;

public final class RecordOrderDetailBundleListener implements AnalyticsListener {
    public final RecordOrderDetailNewActivity activity;

    @Override
    public final void onEvent(String key, Bundle bundle) {
        // Same argument layout as the other Bundle forwarders; the two integer constants and the
        // truncated current time are passed through as is.
        RecordOrderDetailNewActivity.dispatch(new Object[]{this.activity, key, bundle}, -765650434, 765650493, (int) System.currentTimeMillis());
    }

    public RecordOrderDetailBundleListener(RecordOrderDetailNewActivity recordOrderDetailNewActivity) {
        this.activity = recordOrderDetailNewActivity;
    }
}
