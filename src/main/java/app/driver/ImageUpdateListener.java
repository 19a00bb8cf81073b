/*
 * Callback invoked with an ImageView after its image is updated.
 */
package app.driver;

import android.widget.ImageView;

public interface ImageUpdateListener {
    void onImageUpdated(final ImageView view);
}
