/*
 * Turns a view click into a Handler2 callback carrying the position fixed at construction. onClick
 * first passes the view to FragmentLifecycleHooks.trackView, then notifies the handler.
 */
package app.driver;

import android.view.View;

@ClickTrackingOverride(enabled = false)
public final class PositionClickListener2 implements View.OnClickListener {
    final Handler2 handler;
    final int position;

    public PositionClickListener2(Handler2 handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FragmentLifecycleHooks.trackView(v);
        handler.onPositionClick(position, v);
    }

    public interface Handler2 {
        void onPositionClick(int position, View v);
    }
}
