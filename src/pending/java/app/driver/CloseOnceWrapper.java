/*
 * Wraps an image frame so that repeated close() calls release it only once. ImageFrame must be an
 * ImageProxy, since it is passed to ForwardingImageProxy's constructor.
 */
package app.driver;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceWrapper extends ForwardingImageProxy {
    private final AtomicBoolean closed;

    public CloseOnceWrapper(ImageFrame imageFrame) {
        super(imageFrame);
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        // getAndSet flips the flag atomically, so only the first of any number of, even
        // concurrent, close() calls forwards to super.close().
        if (this.closed.getAndSet(true)) {
            return;
        }
        super.close();
    }
}
