/*
 * Click listener that hands every click, with the stored activity and the clicked view, to the
 * static RecordOrderDetailNewActivity.dispatch.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;

public final class RecordOrderDetailActionClickListener implements View.OnClickListener {
    public final RecordOrderDetailNewActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity and view travel in an Object array; the two fixed integers and the current
        // time, cut to an int, go to dispatch unchanged.
        RecordOrderDetailNewActivity.dispatch(new Object[]{this.activity, view}, 32536765, -32536758, (int) System.currentTimeMillis());
    }

    public RecordOrderDetailActionClickListener(RecordOrderDetailNewActivity recordOrderDetailNewActivity) {
        this.activity = recordOrderDetailNewActivity;
    }
}
