/*
 * AnalyticsListener that forwards each event name and Bundle, with its bound photo activity, to
 * the activity's static dispatch.
 */
package app.driver;

import android.os.Bundle;

import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;

public final class OrderPhotoResultListenerA implements AnalyticsListener {
    public final RecordOrderPhotoActivity object;

    public OrderPhotoResultListenerA(RecordOrderPhotoActivity recordOrderPhotoActivity) {
        this.object = recordOrderPhotoActivity;
    }

    @Override
    public final void onEvent(String str, Bundle bundle) {
        // Differs from OrderPhotoResultListenerB only in the two int keys passed to dispatch.
        RecordOrderPhotoActivity.dispatch(new Object[]{this.object, str, bundle}, 1072401384, -1072401382, (int) System.currentTimeMillis());
    }
}
