/*
 * Callback told an ImageView's new x and y position.
 */
package app.driver;

import android.widget.ImageView;

public interface ImagePositionListener {
    void onPositionChanged(final ImageView imageView, float x, float y);
}
