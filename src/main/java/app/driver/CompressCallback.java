package app.driver;

import android.graphics.Bitmap;

/**
 * Hears a {@link Compressor} at work: once before it starts, and once with the compressed picture
 * and the path it was saved to (a null picture when it could not be read or written).
 */
public interface CompressCallback {

    void onStart();

    void onCompressed(Bitmap bitmap, String path);
}
