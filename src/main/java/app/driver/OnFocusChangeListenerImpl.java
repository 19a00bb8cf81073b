package app.driver;

import android.view.View;

/** Focus callback of the phone-number binding: hands the change, with its source id, to the binding. */
public final class OnFocusChangeListenerImpl implements View.OnFocusChangeListener {
    private final OnFocusChangeListener listener;
    private final int sourceId;

    public OnFocusChangeListenerImpl(OnFocusChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(sourceId, view, hasFocus);
    }

    public interface OnFocusChangeListener {
        void onFocusChange(int sourceId, View view, boolean hasFocus);
    }
}
