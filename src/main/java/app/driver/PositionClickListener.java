/*
 * Click listener that stores a fixed position. On each click it first reports the view to
 * FragmentLifecycleHooks.trackView, then passes the position and the clicked view to its callback.
 */
package app.driver;

import android.view.View;

@ClickTrackable(
    enabled = false
)
public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final PositionClickCallback callback;

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FragmentLifecycleHooks.trackView(v);

        this.callback.onPositionClick(this.position, v);
    }
}
