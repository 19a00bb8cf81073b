/*
 * Contract for a closable image frame that exposes its size, format, crop rectangle, metadata, the
 * wrapped android.media.Image and its planes.
 */
package app.driver;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageFrame extends AutoCloseable {

    public interface Plane {
        ByteBuffer getBuffer();

        int getPixelStride();

        int getRowStride();
    }

    /**
     * Redeclares close() without a throws clause, so try-with-resources needs no checked exception
     * handling.
     */
    @Override // java.lang.AutoCloseable
    void close();

    Rect getCropRect();

    int getFormat();

    int getHeight();

    Image getImage();

    ImageMetadata getMetadata();

    Plane[] getPlanes();

    int getWidth();

    void setCropRect(Rect rect);
}
