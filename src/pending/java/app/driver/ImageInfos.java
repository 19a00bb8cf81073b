/*
 * Base for image metadata carrying rotation, timestamp, image and sensor matrix; the static wrap
 * builds an ImageInfosImpl from those values.
 */
package app.driver;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;

public abstract class ImageInfos implements ImageMetadata {
    public static ImageMetadata wrap(ThreadPools threadPools, long j, int i, Matrix matrix) {
        return new ImageInfosImpl(threadPools, j, i, matrix);
    }

    /**
     * Passes only getRotation() to the Exif builder's OOoO; timestamp and matrix are not written.
     */
    @Override
    public void applyExif(ExifData.OOOo exif) {
        exif.OOoO(getRotation());
    }

    @Override
    public abstract int getRotation();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract ThreadPools getImage();

    @Override
    public abstract Matrix getSensorMatrix();
}
