/*
 * Callback pair that receives CameraX SurfaceRequest and SurfaceOutput objects, one method each.
 */
package app.driver;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

public interface SurfaceListener {
    void onSurfaceRequest(SurfaceRequest surfaceRequest);
    void onSurfaceOutput(SurfaceOutput surfaceOutput);
}
