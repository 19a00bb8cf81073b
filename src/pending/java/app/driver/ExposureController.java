/*
 * Tracks whether exposure compensation is active and writes the current compensation index into
 * capture request options. Turning it off through setEnabled resets the index to 0 and, through
 * cancelPending, fails any outstanding completer and cancels any camera request. applyCompensation
 * copies whatever index is current, so it reflects a reset only when called after
 * setEnabled(false).
 */
package app.driver;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class ExposureController {
    private final CameraHandle camera;
    private final ExposureCompensation compensation;
    private final Executor executor;
    private boolean enabled = false;

    private CallbackToFutureAdapter.Completer<Integer> completer;
    private CameraHandle.PendingRequest pendingRequest;

    ExposureController(CameraHandle camera,
                       CameraCharacteristicsSource source,
                       Executor executor) {
        this.camera = camera;
        this.compensation = new ExposureCompensation(source, 0);
        this.executor = executor;
    }

    void setEnabled(boolean enabled) {
        // Repeated calls with the current value do nothing, so disabling twice never resets or
        // cancels twice.
        if (enabled == this.enabled) {
            return;
        }

        this.enabled = enabled;

        if (!enabled) {
            compensation.setIndex(0);
            cancelPending();
        }
    }

    void applyCompensation(CaptureRequestHelper.CaptureOptions opts) {
        opts.setCaptureRequestOption(
                CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                compensation.getIndex()
        );
    }

    private void cancelPending() {
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Cancelled by another setExposureCompensationIndex()"));
            // Cleared after failing, so a later cancel does not complete the same future again.
            completer = null;
        }
        if (pendingRequest != null) {
            camera.cancelRequest(pendingRequest);
            pendingRequest = null;
        }
    }
}
