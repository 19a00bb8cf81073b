/*
 * Submit listener for a RateDialog that forwards the submitted float and string, with the stored
 * activity and dialog, to RecordOrderDetailNewActivity.dispatch.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;

public final class RecordOrderDetailProgressListener implements RateDialog.OnSubmitListener {
    public final RecordOrderDetailNewActivity activity;
    public final RateDialog sourceController;

    @Override
    public final void onSubmit(float f, String str) {
        // The float is boxed with Float.valueOf so it fits the Object array; the order is
        // activity, dialog, float, string.
        RecordOrderDetailNewActivity.dispatch(new Object[]{this.activity, this.sourceController, Float.valueOf(f), str}, -2046264485, 2046264520, (int) System.currentTimeMillis());
    }

    public RecordOrderDetailProgressListener(RecordOrderDetailNewActivity recordOrderDetailNewActivity, RateDialog rateDialog) {
        this.activity = recordOrderDetailNewActivity;
        this.sourceController = rateDialog;
    }
}
