package app.driver;

import androidx.camera.core.CameraInfo;

import android.hardware.camera2.CameraCharacteristics;

public class CameraLevelChecker implements CameraQuirk {
    /**
     * Returns true only when the reported level equals 2; a missing characteristic (null) gives
     * false.
     */
    static boolean isFullLevelSupported(CameraInfo cameraInfo) {
        Integer num = cameraInfo.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // 2 == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        return num != null && num.intValue() == 2;
    }
}
