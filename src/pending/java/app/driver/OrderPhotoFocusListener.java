/*
 * Focus listener bound to a photo activity that forwards each focus change to the activity's
 * static dispatch.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;

public final class OrderPhotoFocusListener implements View.OnFocusChangeListener {
    public final RecordOrderPhotoActivity object;

    public OrderPhotoFocusListener(RecordOrderPhotoActivity recordOrderPhotoActivity) {
        this.object = recordOrderPhotoActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Arguments go in the order activity, view, boxed focus flag, with two fixed int keys and
        // the current time narrowed to int.
        RecordOrderPhotoActivity.dispatch(new Object[]{this.object, view, Boolean.valueOf(z)}, -1393556983, 1393556988, (int) System.currentTimeMillis());
    }
}
