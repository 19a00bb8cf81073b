/*
 * Decides from two quirk sets whether deferrable camera surfaces must be force-closed, and closes
 * a given list when they must. The three flags are read once in the constructor, so the decision
 * stays fixed for the life of the object.
 */
package app.driver;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import java.util.List;

public class DeferrableSurfaceCloser {

    private final boolean enabledBySdkVersion;
    private final boolean enabledByCameraLevel;
    private final boolean enabledByFullLevel;

    public DeferrableSurfaceCloser(
            Quirks cameraInfoQuirks,
            Quirks questHost) {
        // The SDK check is looked up in questHost and both camera checks in cameraInfoQuirks.
        // Swapping the two constructor arguments would look each check up in the wrong set.
        enabledBySdkVersion = questHost.contains(SdkVersionChecker.class);
        enabledByCameraLevel = cameraInfoQuirks.contains(CameraLevelChecker.class);
        enabledByFullLevel = cameraInfoQuirks.contains(Camera2FullLevelCheck.class);
    }

    public boolean isForceCloseEnabled() {
        return enabledBySdkVersion || enabledByCameraLevel || enabledByFullLevel;
    }

    public void closeSurfaces(
            List<DeferrableSurface> deferrableSurfaces) {
        // A null list or a disabled closer does nothing. An empty list runs no loop iterations but
        // still reaches the log call below.
        if (!isForceCloseEnabled() || deferrableSurfaces == null) {
            return;
        }
        for (DeferrableSurface deferrableSurface : deferrableSurfaces) {
            deferrableSurface.close();
        }
        AppLogger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
}
