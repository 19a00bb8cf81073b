package app.driver;

import androidx.camera.core.impl.Quirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class SamsungFrontFacingQuirk implements Quirk {

    /**
     * Whether the device is a Samsung below API level 33 and the camera faces front.
     */
    static boolean isSamsungFrontFacing(CameraCharacteristicsCompat camChar) {
        // All three must hold: the brand compare ignores case, the SDK level must be below 33, and
        // the lens must face front.
        return Build.BRAND.equalsIgnoreCase("SAMSUNG")
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                && (camChar.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT);
    }
}
