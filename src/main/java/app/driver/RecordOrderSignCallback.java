/*
 * FragmentResultListener tied to one RecordOrderSignActivity. Each result is packed with that
 * activity, the request key and the Bundle into an Object array and passed to the static
 * RecordOrderSignActivity.dispatch, together with two fixed ints and the current time cast to int.
 */
package app.driver;

import android.os.Bundle;

import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;

import androidx.fragment.app.FragmentResultListener;

public final class RecordOrderSignCallback implements FragmentResultListener {
    public final RecordOrderSignActivity activity;

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        RecordOrderSignActivity.dispatch(new Object[]{this.activity, str, bundle}, -514028095, 514028096, (int) System.currentTimeMillis());
    }

    public RecordOrderSignCallback(RecordOrderSignActivity activity) {
        this.activity = activity;
    }
}
