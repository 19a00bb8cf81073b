/*
 * Hands frame handling for a wrapped gu.OOoO on to gu. Format, resolution and transform calls go
 * to the ImageProxyUtils defaults rather than to the wrapped object.
 */
package app.driver;

import android.graphics.Matrix;
import android.util.Size;
import app.driver.gu;
import app.driver.if_;

public final class ImageProxyWrapper implements gu.OOoO {
    public final gu.OOoO wrapped;

    public ImageProxyWrapper(gu.OOoO wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int OOOo() {
        // Always 0 through ImageProxyUtils, whatever the wrapped instance would report.
        return ImageProxyUtils.getFormat(this);
    }

    @Override
    public Size avk_() {
        return ImageProxyUtils.getResolution(this);
    }

    @Override
    public final void OOOo(if_ imageFrame) {
        // Hands the frame to gu together with the wrapped instance.
        gu.access$13100(wrapped, imageFrame);
    }

    @Override
    public void avl_(Matrix matrix) {
        // The matrix is not forwarded to the wrapped instance.
        ImageProxyUtils.updateTransform(this, matrix);
    }
}
