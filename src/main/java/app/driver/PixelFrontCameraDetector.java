/*
 * Flags a camera on Pixel 3A and Pixel 3A XL devices whose characteristics report a back-facing
 * lens.
 */
package app.driver;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class PixelFrontCameraDetector implements ModuleContract {
    private static final List<String> pixel3aModels = Arrays.asList("PIXEL 3A", "PIXEL 3A XL");

    static boolean isFrontFacingCamera(CameraCharacteristicsCompat cameraInfo) {
        // Build.MODEL is upper-cased with Locale.US, so the match ignores case and the device
        // locale. Any other model returns false before the camera is read.
        if (!pixel3aModels.contains(Build.MODEL.toUpperCase(Locale.US))) return false;
        return CameraCharacteristics.LENS_FACING_BACK == cameraInfo.get(CameraCharacteristics.LENS_FACING).intValue();
    }

}
