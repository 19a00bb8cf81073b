/*
 * Wraps an image reader and counts every image it hands out until the consumer closes it, so the
 * reader can be shut down only after those images come back. The acquire methods wrap each
 * non-null image with a close callback that lowers the count. closeWhenIdle marks a close as
 * pending, and that close happens at once or from the callback of the last returned image. All
 * shared state and delegate calls go through one lock.
 */
package app.driver;

import androidx.camera.core.ImageProxy;

import android.view.Surface;

import java.util.concurrent.Executor;

public class ImageReaderWrapper implements ImageReaderProxy {

    private final ImageReaderProxy delegate;
    private final Surface surface;

    private final Object lock = new Object();

    /**
     * Counts images acquired but not yet closed. It stays accurate only if the close callback
     * fires once per wrapped image.
     */
    private int outstandingImages = 0;
    private boolean closeRequested = false;

    private ForwardingImageProxy.OnImageCloseListener closeListener;

    /**
     * Lowers the count and, if a close is pending and this was the last image, closes the reader
     * while still holding the lock. It then calls the user listener outside the lock.
     */
    private final ForwardingImageProxy.OnImageCloseListener closeCallback =
            image -> {
                ForwardingImageProxy.OnImageCloseListener callback;
                synchronized (lock) {
                    outstandingImages--;
                    if (closeRequested && outstandingImages == 0) {
                        close();
                    }
                    callback = closeListener;
                }
                if (callback != null) {
                    callback.onImageClose(image);
                }
            };

    public ImageReaderWrapper(final ImageReaderProxy imageReader) {
        this.delegate = imageReader;
        // The surface is captured once here, so close releases this same instance.
        this.surface = delegate.getSurface();
    }

    @Override
    public ImageProxy acquireNextImage() {
        synchronized (lock) {
            final ImageProxy imageProxy = delegate.acquireNextImage();
            return wrapImage(imageProxy);
        }
    }

    @Override
    public ImageProxy acquireLatestImage() {
        synchronized (lock) {
            final ImageProxy imageProxy = delegate.acquireLatestImage();
            return wrapImage(imageProxy);
        }
    }

    @Override
    public void flush() {
        synchronized (lock) {
            delegate.flush();
        }
    }

    /**
     * Closes right away, whatever the number of outstanding images; closeWhenIdle is the deferred
     * form.
     */
    @Override
    public void close() {
        synchronized (lock) {
            if (surface != null) {
                surface.release();
            }

            delegate.close();
        }
    }

    // Wraps a non-null image and counts it as outstanding until it is closed.
    private ImageProxy wrapImage(final ImageProxy imageProxy) {
        if (imageProxy != null) {
            outstandingImages++;
            SingleCloseImageProxy qImg = new SingleCloseImageProxy(imageProxy);
            qImg.setCloseListener(closeCallback);
            return qImg;
        } else {
            return null;
        }
    }

    public void closeWhenIdle() {
        synchronized (lock) {
            closeRequested = true;
            delegate.flush();
            if (outstandingImages == 0) {
                close();
            }
        }
    }

    public int getAvailableImages() {
        synchronized (lock) {
            // Free slots left: with a maximum of 4 and 1 image outstanding this returns 3.
            return delegate.getMaxImagesCount() - outstandingImages;
        }
    }

    /**
     * Stores the listener that closeCallback notifies after each wrapped image closes.
     */
    public void setOnImageAvailableListener(ForwardingImageProxy.OnImageCloseListener listener){
        synchronized (lock) {
            this.closeListener = listener;
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return delegate.getMaxImages();
        }
    }

    @Override
    public int getHeight() {
        synchronized (lock) {
            return delegate.getHeight();
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (lock) {
            return delegate.getImageFormat();
        }
    }

    @Override
    public int getMaxImagesCount() {
        synchronized (lock) {
            return delegate.getMaxImagesCount();
        }
    }

    @Override
    public Surface getSurface() {
        synchronized (lock) {
            return delegate.getSurface();
        }
    }

    @Override
    public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            // Passes this wrapper, not the delegate, to the listener, so images it acquires go
            // through wrapImage and are counted.
            delegate.setOnImageAvailableListener(imageReaderProxy -> {
                listener.onImageAvailable(ImageReaderWrapper.this);
            }, executor);
        }
    }
}
