package app.driver;

import android.view.View;

/**
 * Data binding's focus callback: hands the focus change, with the source id it was made with, to
 * the binding that owns it.
 */
public final class OnFocusChangeListener implements View.OnFocusChangeListener {
    private final Listener listener;
    private final int sourceId;

    public OnFocusChangeListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View callbackArg_0, boolean callbackArg_1) {
        listener._internalCallbackOnFocusChange(sourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1);
    }
}
