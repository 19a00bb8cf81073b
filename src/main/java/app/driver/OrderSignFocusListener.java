/*
 * Focus listener bound to a sign activity that forwards every focus change to the activity's
 * static dispatch.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;

public final class OrderSignFocusListener implements View.OnFocusChangeListener {
    public final RecordOrderSignActivity activity;

    public OrderSignFocusListener(RecordOrderSignActivity recordOrderSignActivity) {
        this.activity = recordOrderSignActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // The focus flag is boxed to fit the Object array, in the order activity, view, flag; the
        // time is narrowed to int.
        RecordOrderSignActivity.dispatch(new Object[]{this.activity, view, Boolean.valueOf(z)}, -1878760878, 1878760881, (int) System.currentTimeMillis());
    }
}
