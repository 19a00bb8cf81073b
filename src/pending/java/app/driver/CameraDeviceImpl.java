/*
 * Creates a camera capture session from a wrapped session configuration, with state callbacks
 * delivered on the handler stored in the implementation parameters. The create factory wraps the
 * given handler as HandlerCallbacks, and createCaptureSession casts those parameters back.
 * Instances therefore need that parameter type.
 */
package app.driver;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;

class CameraDeviceImpl extends CallbackCompat {
    CameraDeviceImpl(CameraDevice cameraDevice, Object apiCompatImpl) {
        super(cameraDevice, apiCompatImpl);
    }

    static CameraDeviceImpl create(CameraDevice cameraDevice, Handler compatHandler) {
        return new CameraDeviceImpl(cameraDevice, new CallbackCompat.HandlerCallbacks(compatHandler));
    }

    @Override
    public void createCaptureSession(CaptureRequestWrapper sessionConfigurationCompat) throws CameraAccessExceptionCompat {
        // Runs before any adapter or surface list is built.
        this.checkPreconditions(this.cameraDevice, sessionConfigurationCompat);
        // Session state callbacks go through an adapter bound to the configuration's executor and
        // callback.
        CaptureSessionCompat.SessionStateAdapter callbackProxy = new CaptureSessionCompat.SessionStateAdapter(sessionConfigurationCompat.getExecutor(), sessionConfigurationCompat.getStateCallback());
        List<Surface> outConfigurations = toSurfaces(sessionConfigurationCompat.getOutputConfigurations());
        Handler handler = CameraCompat.checkNotNull((CallbackCompat.HandlerCallbacks) this.implParams).compatHandler;
        InputConfigSpec inputConfig = sessionConfigurationCompat.getInputConfiguration();

        try {
            // An input configuration gives a reprocessable session. Otherwise session type 1 gives
            // a constrained high-speed session, and any other type uses the base path.
            if (inputConfig != null) {
                InputConfiguration inputConfiguration = (InputConfiguration) inputConfig.unwrap();
                CameraCompat.checkNotNull(inputConfiguration);
                this.cameraDevice.createReprocessableCaptureSession(inputConfiguration, outConfigurations, callbackProxy, handler);
            } else if (sessionConfigurationCompat.getSessionType() == 1) {
                this.cameraDevice.createConstrainedHighSpeedCaptureSession(outConfigurations, callbackProxy, handler);
            } else {
                this.createBaseCaptureSession(this.cameraDevice, outConfigurations, callbackProxy, handler);
            }
        } catch (CameraAccessException e) {
            // Rethrows the platform CameraAccessException as the compat exception this method
            // declares.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
