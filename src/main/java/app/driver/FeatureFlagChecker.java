/*
 * Reads two camera quirk flags once, at construction, and uses them to remap a mode value.
 */
package app.driver;

import androidx.camera.core.impl.Quirks;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;

public class FeatureFlagChecker {
    private final boolean hasFeatureFlag;
    private final boolean hasLegacyFlag;

    public FeatureFlagChecker(Quirks annotationHost) {
        // Checked on the Quirks passed in, whereas the next flag comes from the global
        // DeviceQuirks lookup.
        this.hasLegacyFlag = annotationHost.contains(ImageCaptureFailWithAutoFlashQuirk.class);
        this.hasFeatureFlag = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
    }

    // Mode 2 is mapped to mode 1 when either flag is present.
    public int remapMode(int mode) {
        // Example: with either flag set, remapMode(2) gives 1 and remapMode(3) gives 3; with
        // neither flag set, 2 stays 2.
        return (this.hasLegacyFlag || this.hasFeatureFlag) && mode == 2 ? 1 : mode;
    }
}
