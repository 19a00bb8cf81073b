/*
 * Adds a high-quality tonemap mode to a camera session configuration, but only on devices for
 * which CameraX reports the PreviewPixelHDRnetQuirk; elsewhere the builder is left unchanged.
 */
package app.driver;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

public class CameraConfigHelper {

    public static void applyHighQualityTonemap(SessionConfig.Builder builder) {
        PreviewPixelHDRnetQuirk flag = DeviceQuirks.get(PreviewPixelHDRnetQuirk.class);
        if (flag == null) return;

        Camera2ImplConfig.Builder options = new Camera2ImplConfig.Builder();
        options.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        // The option travels as an implementation option on the session builder.
        builder.addImplementationOptions(options.build());
    }
}
