package app.driver;

import android.view.View;

/** Click callback of the phone-number binding: hands the click, with its source id, to the binding. */
public final class OnClickListenerImpl implements View.OnClickListener {
    private final OnClickCallback callback;
    private final int sourceId;

    public OnClickListenerImpl(OnClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface OnClickCallback {
        void onClick(int sourceId, View view);
    }
}
