/*
 * Click listener bound to one position: each click is reported to
 * FragmentLifecycleHooks.trackView, then passed with that position to the callback.
 */
package app.driver;

import android.view.View;

/**
 * Forwards clicks to a listener together with a fixed position.
 */
@ClickTrackable(enabled = false)
public final class IndexedClickListener implements View.OnClickListener {

    public interface OnIndexedClickListener {

        void onItemClicked(int position, View view);
    }

    final OnIndexedClickListener listener;
    final int position;

    public IndexedClickListener(OnIndexedClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Runs before the callback, so the view is tracked even if the callback throws.
        FragmentLifecycleHooks.trackView(v);
        this.listener.onItemClicked(this.position, v);
    }
}
