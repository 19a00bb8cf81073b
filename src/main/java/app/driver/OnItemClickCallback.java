package app.driver;

import android.view.View;

/**
 * Data binding's click callback under the name the filter binding gives it: a View.OnClickListener
 * that hands the click, with its source id, to the binding's onItemClick.
 */
public final class OnItemClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnItemClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.onItemClick(sourceId, callbackArg_0);
    }

    public interface Listener {
        void onItemClick(int sourceId, View callbackArg_0);
    }
}
