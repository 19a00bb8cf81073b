package app.driver;

import androidx.camera.core.CameraInfo;

public class ValueResolver {

    public int resolveValue(String deviceModel, CameraInfo cameraInfo) {
        // The first lookup that finds an entry wins; 3 is the fallback.
        DeviceSupportChecker checker = FlagLookup.lookup(DeviceSupportChecker.class);
        if (checker != null) {
            return checker.getMinimumSdk();
        }
        // Load is called only when no checker was found.
        CameraHardwareLevelQuirk quirk = ConfigLoader.load(deviceModel, cameraInfo).find(CameraHardwareLevelQuirk.class);
        if (quirk != null) {
            return quirk.getQuirkValue();
        }
        return 3;
    }
}
