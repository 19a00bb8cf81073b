/*
 * Wraps a new android.media.ImageReader, made by ImageReader.newInstance with the four ints as
 * width, height, format and maxImages, in an ImageReaderImpl.
 */
package app.driver;

import android.media.ImageReader;

public final class ImageReaderFactory {
    public static ImageReaderHandle newImageReader(int i, int i2, int i3, int i4) {
        return new ImageReaderImpl(ImageReader.newInstance(i, i2, i3, i4));
    }
}
