/*
 * Adapts a View click into an item-click callback carrying a position fixed at construction,
 * passing each clicked view to FragmentLifecycleHooks.trackView before forwarding.
 */
package app.driver;

import android.view.View;

@ClickTrackable(enabled = false)
public final class ClickCallback implements View.OnClickListener {
    final OnViewClickListener callback;
    final int position;

    public ClickCallback(OnViewClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FragmentLifecycleHooks.trackView(v);
        callback.onItemClick(position, v);
    }

    public static interface OnViewClickListener {
        void onItemClick(int position, View view);
    }
}
