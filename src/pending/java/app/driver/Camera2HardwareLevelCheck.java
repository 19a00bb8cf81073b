package app.driver;

import android.hardware.camera2.CameraCharacteristics;

import app.driver.bz;

public class Camera2HardwareLevelCheck implements CameraQuirk {

    /**
     * Null-safe check: a missing hardware level answers false.
     */
    static boolean isFullLevel(bz cameraInfo) {
        Integer hardwareLevel = cameraInfo.pI_(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return hardwareLevel != null && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
