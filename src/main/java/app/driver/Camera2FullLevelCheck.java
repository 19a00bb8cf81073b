/*
 * Marks a camera quirk and tests whether a camera's reported supported hardware level equals the
 * LEGACY constant.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;
import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class Camera2FullLevelCheck implements Quirk {

    static boolean isFullLevel(CameraCharacteristicsCompat cameraInfo) {
        Integer hardwareLevel = cameraInfo.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing hardware level gives false instead of failing when the Integer is unboxed for
        // the comparison.
        return hardwareLevel != null && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
