package app.driver;

import android.view.View;

/**
 * Data binding's click callback: a View.OnClickListener that hands the click, with the source id it
 * was made with, to the binding that owns it.
 */
public final class OnClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.onClick(sourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
