/*
 * Reads an optional frame-rate range from a CameraFpsRangeSelector quirk once, at construction. It
 * later writes that range into Camera2 capture options as the auto-exposure target FPS range.
 */
package app.driver;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Quirks;

public class FpsRangeApplier {

    private final Range<Integer> fpsRange;

    public FpsRangeApplier(Quirks annotationHost) {
        CameraFpsRangeSelector annotation = annotationHost.get(CameraFpsRangeSelector.class);
        this.fpsRange = annotation == null ? null : annotation.getFpsRange();
    }

    public void applyFpsRange(Camera2ImplConfig.Builder captureOptions) {
        // No quirk, or a quirk with no range, leaves the builder untouched.
        if (fpsRange != null) {
            captureOptions.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
    }
}
