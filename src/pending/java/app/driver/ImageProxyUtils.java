/*
 * Each helper ignores the instance passed in, so the results never depend on it.
 */
package app.driver;

import android.graphics.Matrix;
import android.util.Size;
import app.driver.gu;

// Default implementations shared by gu.OOoO wrappers.
public final class ImageProxyUtils {
    public static int getFormat(gu.OOoO _this) {
        return 0;
    }

    public static Size getResolution(gu.OOoO _this) {
        // Always returns null, so callers must check any Size result for null.
        return null;
    }

    /**
     * Ignores both arguments and leaves the matrix unchanged.
     */
    public static void updateTransform(gu.OOoO _this, Matrix matrix) {
    }
}
