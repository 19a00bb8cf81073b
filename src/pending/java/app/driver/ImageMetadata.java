/*
 * Contract for an image together with its sensor Matrix, timestamp and rotation, plus a hook that
 * receives an ExifData.Builder.
 */
package app.driver;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;

public interface ImageMetadata {
    ThreadPools getImage();

    Matrix getSensorMatrix();

    long getTimestamp();

    int getRotation();

    void applyExif(ExifData.Builder builder);
}
