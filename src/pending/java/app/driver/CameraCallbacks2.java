package app.driver;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods for converting {@link CameraCaptureCallback}s to
 * {@link android.hardware.camera2.CameraCaptureSession.CaptureCallback}s.
 */
public final class CameraCallbacks2 {

    /**
     * Converts the callback to a single {@link android.hardware.camera2.CameraCaptureSession.CaptureCallback}.
     * <p>
     * Returns null for a null callback. When the conversion gives more than one callback, they are
     * merged into one combined callback.
     */
    public static CameraCaptureSession.CaptureCallback toCaptureCallback(CameraCaptureCallback callback) {
        // A null callback maps to null rather than an empty combined callback.
        if (callback == null)
            return null;

        List<CameraCaptureSession.CaptureCallback> compatCallbacks = new ArrayList<>();

        addCallbacks(callback, compatCallbacks);

        // One result is returned as is; zero or several are merged, so an empty list still yields
        // a combined callback.
        return compatCallbacks.size() == 1 ? compatCallbacks.get(0) : O00OOO0o.mX_(compatCallbacks);
    }

    /**
     * Adds the converted callbacks to the list: combined callbacks are flattened, containers give their
     * inner callback and all others are wrapped.
     */
    public static void addCallbacks(CameraCaptureCallback callback, List<CameraCaptureSession.CaptureCallback> compatCallbacks) {
        // Nested combined callbacks are flattened recursively, so the final list holds only leaf
        // callbacks in their original order.
        if (callback instanceof CameraCaptureCallbacks.ComboCameraCaptureCallback) {
            for (CameraCaptureCallback captureCallback : ((CameraCaptureCallbacks.ComboCameraCaptureCallback) callback).getCallbacks()) {
                addCallbacks(captureCallback, compatCallbacks);
            }
        } else if (callback instanceof O0000000) {
            // Containers already hold a platform callback, which is added directly instead of
            // being wrapped again.
            compatCallbacks.add(((O0000000) callback).nE_());
        } else {
            compatCallbacks.add(new O000000O(callback));
        }
    }
}
