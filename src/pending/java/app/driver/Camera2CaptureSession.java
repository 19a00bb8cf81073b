/*
 * Opens a camera capture session on a CameraDevice from a wrapped SessionConfiguration. The
 * constructor passes the device through checkNotNull. createCaptureSession casts the wrapper's
 * session object, checks it, and converts a platform CameraAccessException into the compat
 * exception type.
 */
package app.driver;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

class Camera2CaptureSession extends CameraSessionCompat {

    Camera2CaptureSession(CameraDevice cameraDevice) {
        super(CameraCompat.checkNotNull(cameraDevice), null);
    }

    @Override
    public void createCaptureSession(CaptureRequestWrapper config) throws CameraAccessExceptionCompat {
        // If the wrapper holds any other type, this cast throws ClassCastException before the null
        // check runs.
        SessionConfiguration sessionConfiguration = ((SessionConfiguration)config.getSessionConfig());

        CameraCompat.checkNotNull(sessionConfiguration);
        try {
            this.cameraDevice.createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
