/*
 * AnalyticsListener that forwards each event's key and Bundle, together with the stored activity,
 * to RecordOrderDetailNewActivity.dispatch.
 */
package app.driver;

import android.os.Bundle;

import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;

public final class RecordOrderDetailBundleHandler implements AnalyticsListener {
    public final RecordOrderDetailNewActivity activity;

    @Override
    public final void onEvent(String key, Bundle bundle) {
        // Arguments go in the order activity, key, bundle; this class differs from the other
        // Bundle forwarders only in its integer pair.
        RecordOrderDetailNewActivity.dispatch(new Object[]{this.activity, key, bundle}, -1815955633, 1815955678, (int) System.currentTimeMillis());
    }

    public RecordOrderDetailBundleHandler(RecordOrderDetailNewActivity recordOrderDetailNewActivity) {
        this.activity = recordOrderDetailNewActivity;
    }
}
