/*
 * Turns a row click into a callback that carries the row's position: each click goes first to
 * FragmentLifecycleHooks.trackView, then to the callback.
 */
package app.driver;

import android.view.View;

@ClickTrackable(enabled = false)
public final class ClickListenerWrapper implements View.OnClickListener {

    final OnItemClickCallback callback;
    /**
     * Fixed when the wrapper is built; onClick never recomputes it.
     */
    final int position;

    public ClickListenerWrapper(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View itemView) {
        FragmentLifecycleHooks.trackView(itemView);
        callback.onItemClick(position, itemView);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
