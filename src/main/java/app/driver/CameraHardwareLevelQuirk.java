/*
 * A CameraX quirk: isLegacyHardwareLevel checks one camera's reported characteristics, and
 * getQuirkValue returns the fixed value 2.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class CameraHardwareLevelQuirk implements Quirk {
    // Hardware level 2 is LEGACY; the quirk applies only on API 21.
    static boolean isLegacyHardwareLevel(CameraCharacteristicsCompat cameraCharacteristicsSource) {
        // A camera that does not report its level gives null and is treated as not matching.
        Integer num = cameraCharacteristicsSource.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return num != null && num.intValue() == 2 && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    public int getQuirkValue() {
        return 2;
    }
}
