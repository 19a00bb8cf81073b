/*
 * AnalyticsListener that forwards each event name and Bundle, with its bound photo activity, to
 * the activity's static dispatch.
 */
package app.driver;

import android.os.Bundle;

import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;

public final class OrderPhotoResultListenerB implements AnalyticsListener {
    public final RecordOrderPhotoActivity object;

    public OrderPhotoResultListenerB(RecordOrderPhotoActivity recordOrderPhotoActivity) {
        this.object = recordOrderPhotoActivity;
    }

    @Override
    public final void onEvent(String str, Bundle bundle) {
        // Differs from OrderPhotoResultListenerA only in the two int keys passed to dispatch.
        RecordOrderPhotoActivity.dispatch(new Object[]{this.object, str, bundle}, -226915756, 226915756, (int) System.currentTimeMillis());
    }
}
