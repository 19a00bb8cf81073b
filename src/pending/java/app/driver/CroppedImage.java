/*
 * Image proxy that forwards to a wrapped camera image but reports its own size, metadata and crop
 * rectangle. The size comes from the given Size or, when that is null, from the wrapped image. The
 * crop rectangle is kept clipped to that size and guarded by a lock, so readers and writers on
 * different threads each see a whole value.
 */
package app.driver;

import androidx.camera.core.ImageProxy;

import android.graphics.Rect;
import android.util.Size;

public final class CroppedImage extends ForwardingImageProxy {
    private final int width, height;
    private final ImageMetadata metadata;
    /**
     * Null means no crop has been set, and readers then get the full image bounds.
     */
    private Rect cropRect;
    private final Object lock = new Object();

    public CroppedImage(ImageProxy imageProxy, Size size, ImageMetadata metadata) {
        super(imageProxy);
        if (size == null) {
            width = super.getWidth();
            height = super.getHeight();
        } else {
            width = size.getWidth();
            height = size.getHeight();
        }
        this.metadata = metadata;
    }

    CroppedImage(ImageProxy imageProxy, ImageMetadata metadata) {
        this(imageProxy, null, metadata);
    }

    @Override
    public Rect getCropRect() {
        synchronized (lock) {
            if (cropRect == null) {
                return new Rect(0, 0, getWidth(), getHeight());
            }
            // Returns a copy so callers cannot change the stored rectangle outside the lock.
            return new Rect(cropRect);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>If set crop rect is out of the boundary of the original image it will be set to the
     * intersection with original image bounds.
     */
    @Override
    public void setCropRect(Rect rect) {
        // A null rect skips clipping and clears the crop, which restores the full-bounds default.
        if (rect != null) {
            rect = new Rect(rect);
            // intersect shrinks rect in place to the overlap, so for a 100x50 image (80,40,150,90)
            // becomes (80,40,100,50). With no overlap it returns false and leaves rect unchanged,
            // hence the explicit empty.
            if (!rect.intersect(0, 0, getWidth(), getHeight())) {
                rect.setEmpty();
            }
        }
        synchronized (lock) {
            cropRect = rect;
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public ImageMetadata getMetadata() {
        return metadata;
    }
}
