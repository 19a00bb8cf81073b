/*
 * Camera quirk holder with one check on the hardware level reported in a camera's characteristics.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;

public class CameraLevelChecker implements Quirk {
    static boolean isFullLevelSupported(CameraCharacteristicsCompat cameraInfo) {
        // A missing key gives null, and testing for null before intValue() makes that case return
        // false.
        Integer num = cameraInfo.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // 2 == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        return num != null && num.intValue() == 2;
    }
}
