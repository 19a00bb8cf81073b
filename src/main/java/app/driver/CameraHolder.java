/*
 * Lets callers reach a CameraX CameraControl and a RecordOrderSource through one holder object.
 */
package app.driver;

import androidx.camera.core.CameraControl;

public interface CameraHolder {
   CameraControl getCameraControl();

   RecordOrderSource getCameraInfo();
}
