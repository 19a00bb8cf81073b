/*
 * Wraps an ImageReader behind ImageReaderProxy and serialises every reader call on one lock.
 * Acquired Images come back wrapped in AndroidImageProxy. One specific RuntimeException is turned
 * into a null result. Image-available callbacks arrive on HandlerHolder's handler and are
 * forwarded to the caller's executor only while a listener is installed.
 */
package app.driver;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

class ImageReaderWrapper2 implements ImageReaderProxy {

    private final ImageReader reader;

    /**
     * The image-available callback also takes this lock. Its flag check therefore cannot
     * interleave with setting or clearing the listener.
     */
    private final Object lock = new Object();
    // true until a listener is set and again after it is cleared
    private boolean listenerEnabled = true;

    ImageReaderWrapper2(ImageReader imageReader) {
        this.reader = imageReader;
    }

    @Override
    public ImageFrame acquireLatestImage() {
        Image acquireLatestImage;
        synchronized (this.lock) {
            try {
                acquireLatestImage = this.reader.acquireLatestImage();
            } catch (RuntimeException e) {
                if (!isReaderUninitialized(e)) {
                    throw e;
                }
                acquireLatestImage = null;
            }
            if (acquireLatestImage != null) {
                return new AndroidImageProxy(acquireLatestImage);
            }
            return null;
        }
    }

    @Override
    public ImageFrame acquireNextImage() {
        Image acquireNextImage;
        synchronized (this.lock) {
            try {
                acquireNextImage = this.reader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!isReaderUninitialized(e)) {
                    throw e;
                }
                acquireNextImage = null;
            }
            if (acquireNextImage != null) {
                return new AndroidImageProxy(acquireNextImage);
            }
            return null;
        }
    }

    /**
     * Matches only the exact message text. A different or null message returns false, and the
     * caller rethrows.
     */
    private boolean isReaderUninitialized(RuntimeException runtimeException) {
        return "ImageReaderContext is not initialized".equals(runtimeException.getMessage());
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            this.reader.close();
        }
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.reader.getHeight();
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.reader.getWidth();
        }
        return width;
    }

    @Override
    public int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.reader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.reader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.reader.getSurface();
        }
        return surface;
    }

    @Override
    public void setOnImageAvailableListener(final ImageReaderProxy.OnImageAvailableListener onImageAvailableListener, final Executor executor) {
        synchronized (this.lock) {
            // The callback passes this wrapper, not the raw reader, to the caller's listener.
            this.listenerEnabled = false;
            this.reader.setOnImageAvailableListener(imageReader -> {
                synchronized (this.lock) {
                    if (!this.listenerEnabled) {
                        executor.execute(() -> onImageAvailableListener.onImageAvailable(this));
                    }
                }
            }, HandlerHolder.getHandler());
        }
    }

    @Override
    public void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            // Set before detaching, so a callback already queued on the handler sees true under
            // the lock and drops the event.
            this.listenerEnabled = true;
            this.reader.setOnImageAvailableListener(null, null);
        }
    }
}
