/*
 * Creates a camera2 capture session from a CaptureRequestWrapper, choosing among three
 * CameraDevice calls. A reprocessable session is made when an input configuration is present, a
 * constrained high-speed session when the session type is 1, and a regular output-configuration
 * session otherwise. Session events go through a state-callback adapter bound to the
 * configuration's executor, and the camera calls use the handler carried in implParams. A
 * CameraAccessException is rethrown as CameraAccessExceptionCompat.
 */
package app.driver;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;

/**
 * A wrapper around a {@link CameraDevice}.
 */
class CameraSessionCompat extends CameraDeviceImpl {


    CameraSessionCompat(CameraDevice cameraDevice, Object implParams) {
        super(cameraDevice, implParams);
    }

    /**
     * Wraps the handler in HandlerCallbacks so createCaptureSession can recover it from
     * implParams.
     */
    static CameraSessionCompat createWithHandler(CameraDevice cameraDevice,
                                                 Handler compatHandler) {
        return new CameraSessionCompat(
            cameraDevice,
            new CameraCallbacks.HandlerCallbacks(compatHandler));
    }

    @Override
    public void createCaptureSession(CaptureRequestWrapper sessionConfig)
        throws CameraAccessExceptionCompat {
        checkPreconditions(cameraDevice, sessionConfig);

        CallbackCompat.SessionStateAdapter stateCallback = new CallbackCompat.SessionStateAdapter(
            sessionConfig.getExecutor(), sessionConfig.getStateCallback());
        List<OutputConfigSpec> outputConfigList = sessionConfig.getOutputConfigurations();
        // Casts implParams to HandlerCallbacks, so instances must be built through
        // createWithHandler or with that type.
        Handler compatHandler = CameraCompat.checkNotNull((CameraCallbacks.HandlerCallbacks) implParams).compatHandler;

        try {
            InputConfigSpec inputConfig = sessionConfig.getInputConfiguration();
            if (inputConfig != null) {
                InputConfiguration inputConfiguration = (InputConfiguration) inputConfig.unwrap();
                CameraCompat.checkNotNull(inputConfiguration);
                // An input configuration takes precedence over the session type.
                cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfiguration,
                    CaptureRequestWrapper.toOutputConfigurations(outputConfigList),
                    stateCallback,
                    compatHandler);
            } else if (sessionConfig.getSessionType() == 1) {
                // high-speed session type
                cameraDevice.createConstrainedHighSpeedCaptureSession(
                    unpackSurfaces(outputConfigList),
                    stateCallback,
                    compatHandler);
            } else {
                cameraDevice.createCaptureSessionByOutputConfigurations(
                    CaptureRequestWrapper.toOutputConfigurations(outputConfigList),
                    stateCallback,
                    compatHandler);
            }

        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }

    }
}
