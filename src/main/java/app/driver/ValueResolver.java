/*
 * Picks an integer for a camera. A device-wide DeviceSupportChecker quirk's minimum SDK comes
 * first. Next comes a CameraHardwareLevelQuirk among the quirks built from deviceModel and
 * cameraInfo. Otherwise the method returns the fixed value.
 */
package app.driver;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.quirk.CameraQuirks;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public class ValueResolver {

    public int resolveValue(String deviceModel, CameraCharacteristicsCompat cameraInfo) {
        // The first lookup that finds an entry wins; 3 is the fallback.
        DeviceSupportChecker checker = DeviceQuirks.get(DeviceSupportChecker.class);
        if (checker != null) {
            return checker.getMinimumSdk();
        }
        CameraHardwareLevelQuirk quirk = CameraQuirks.get(deviceModel, cameraInfo).get(CameraHardwareLevelQuirk.class);
        if (quirk != null) {
            return quirk.getQuirkValue();
        }
        return 3;
    }
}
