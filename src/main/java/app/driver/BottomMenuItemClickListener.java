/*
 * Click listener that binds a sign activity and one bottom menu item, then forwards each click,
 * with the clicked view, to the activity's static dispatch.
 */
package app.driver;

import android.view.View;

import com.garterio.common_android.view.BottomMenuItem;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;

public final class BottomMenuItemClickListener implements View.OnClickListener {
    public final RecordOrderSignActivity activity;
    public final BottomMenuItem menuItem;

    public BottomMenuItemClickListener(RecordOrderSignActivity recordOrderSignActivity, BottomMenuItem bottomMenuItem) {
        this.activity = recordOrderSignActivity;
        this.menuItem = bottomMenuItem;
    }

    @Override
    public final void onClick(View view) {
        // The arguments go in the order activity, menu item, view, with two fixed int keys; the
        // current time in milliseconds is narrowed to int, keeping only its low 32 bits.
        RecordOrderSignActivity.dispatch(new Object[]{this.activity, this.menuItem, view}, -1704125928, 1704125928, (int) System.currentTimeMillis());
    }
}
