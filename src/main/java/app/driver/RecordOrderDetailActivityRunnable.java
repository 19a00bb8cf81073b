/*
 * Runnable that, when run, calls RecordOrderDetailNewActivity.dispatch with only its stored
 * activity in the argument array.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;

public final class RecordOrderDetailActivityRunnable implements Runnable {
    public final RecordOrderDetailNewActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // No other state is read, so each run repeats the same dispatch with a fresh timestamp.
        RecordOrderDetailNewActivity.dispatch(new Object[]{this.activity}, -1823556322, 1823556379, (int) System.currentTimeMillis());
    }

    public RecordOrderDetailActivityRunnable(RecordOrderDetailNewActivity recordOrderDetailNewActivity) {
        this.activity = recordOrderDetailNewActivity;
    }
}
