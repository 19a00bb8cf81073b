/*
 * Wraps a camera2 CameraDevice behind one RequestSubmitter, chosen once from the running SDK
 * level, so callers go through create() and then submitRequest() with no version checks of their
 * own. A nested StateCallback forwards each device state event to another callback on a given
 * Executor.
 */
package app.driver;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

/**
 * 封装点CameraDevice 或者CameraDeviceCompat
 */
public final class CameraDeviceWrapper {

    interface RequestSubmitter {
        void submitRequest(CaptureRequestWrapper captureRequest)
                throws CameraAccessExceptionCompat;
    }

    private final RequestSubmitter impl;

    private CameraDeviceWrapper(CameraDevice cameraDevice, Handler compatHandler) {
        // Checks run from newest to oldest: 28 and up, 24 to 27, 23, then below 23. For example,
        // SDK 26 takes the handler-based CameraSessionCompat path. compatHandler is passed on
        // every path except 28 and up.
        if (Build.VERSION.SDK_INT >= 28) {
            impl = new Camera2CaptureSession(cameraDevice);
        } else if (Build.VERSION.SDK_INT >= 24) {
            impl = CameraSessionCompat.createWithHandler(cameraDevice, compatHandler);
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = CameraDeviceImpl.create(cameraDevice, compatHandler);
        } else {
            impl = CameraCallbacks.create(cameraDevice, compatHandler);
        }
    }

    public static CameraDeviceWrapper create(
            CameraDevice cameraDevice, Handler compatHandler) {

        return new CameraDeviceWrapper(cameraDevice, compatHandler);
    }

    public void submitRequest(
            CaptureRequestWrapper captureRequest) throws CameraAccessExceptionCompat {
        // Any CameraAccessExceptionCompat from the chosen implementation propagates to the caller.
        impl.submitRequest(captureRequest);
    }

    /**
     * A {@link CameraDevice.StateCallback} that executes on a given {@link Executor}.
     */
    static final class StateCallbackExecutor extends CameraDevice.StateCallback {
        /**
         * The wrapped callback, which receives each event only through the executor.
         */
        final CameraDevice.StateCallback callback;
        private final Executor executor;

        StateCallbackExecutor(Executor executor, CameraDevice.StateCallback cb) {
            this.executor = executor;
            this.callback = cb;
        }

        @Override
        public void onOpened(CameraDevice camera) {
            // Returns as soon as the task is handed to the executor, so the wrapped callback may
            // run after this method returns, on the executor's thread.
            executor.execute(() -> callback.onOpened(camera));
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            executor.execute(() -> callback.onDisconnected(camera));
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            executor.execute(() -> callback.onError(camera, error));
        }

        @Override
        public void onClosed(CameraDevice camera) {
            executor.execute(() -> callback.onClosed(camera));
        }
    }
}
