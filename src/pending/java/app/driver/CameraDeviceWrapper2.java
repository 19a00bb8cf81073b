/*
 * Forwards camera opening and characteristic queries to the base class's cameraDevice, using the
 * executor-based open call. Any CameraAccessException is turned into CameraAccessExceptionCompat
 * through that class's conversion method, so callers handle a single checked exception type for
 * both operations.
 */
package app.driver;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

class CameraDeviceWrapper2 extends CameraDeviceCompatBase {

    CameraDeviceWrapper2(Context context) {
        super(context);
    }

    @Override
    public void openCamera(String cameraId,
            Executor executor, CameraDevice.StateCallback callback)
            throws CameraAccessExceptionCompat {
        try {
            cameraDevice.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId)
            throws CameraAccessExceptionCompat {
        try {
            return cameraDevice.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
