/*
 * Picks a preview size. If the device reports an ExtraCroppingQuirk with a verified PRIV
 * resolution whose area exceeds the requested one, that resolution wins; otherwise the requested
 * size is returned unchanged.
 */
package app.driver;

import android.util.Size;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public class PreviewSizeResolver {

    private final ExtraCroppingQuirk sizeSource;

    public PreviewSizeResolver() {
        this(DeviceQuirks.get(ExtraCroppingQuirk.class));
    }

    PreviewSizeResolver(ExtraCroppingQuirk sizeSource) {
        this.sizeSource = sizeSource;
    }

    public Size resolvePreviewSize(Size targetSize) {
        if (sizeSource == null) {
            return targetSize;
        }
        Size privSize = sizeSource.getVerifiedResolution(SurfaceConfig.ConfigType.PRIV);
        if (privSize == null) {
            return targetSize;
        }
        // Compares pixel areas. For example, 1920x1080 (2,073,600) beats a 1280x720 target
        // (921,600), while equal areas keep the target.
        return (privSize.getWidth() * privSize.getHeight() > targetSize.getWidth() * targetSize.getHeight())
                ? privSize
                : targetSize;
    }
}
