package app.driver;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Wrapper around a {@link CameraBackend} that caches camera characteristics per camera id.
 */
public final class CameraManagerCompat {
    /**
     * Keyed by camera id; guarded by synchronizing on the map itself, so each id is fetched from
     * the backend at most once.
     */
    private final Map<String, CameraCharacteristicsSource> characteristicsCache = new ArrayMap<>(4);
    private final CameraManagerCompat.CameraBackend impl;

    private CameraManagerCompat(CameraManagerCompat.CameraBackend impl) {
        this.impl = impl;
    }

    /**
     * Gets an instance of the {@link CameraManagerCompat} object using the provided {@link
     * Context}.
     */
    public static CameraManagerCompat create(Context context) {
        // Uses the shared compat handler from HandlerProvider.
        return createWithHandler(context, HandlerProvider.getCompatHandler());
    }

    /**
     * Gets an instance of the {@link CameraManagerCompat} object using the provided {@link Context}
     * and {@link Handler}.
     */
    public static CameraManagerCompat createWithHandler(Context context, Handler compatHandler) {
        return new CameraManagerCompat(TaskFactory.createScheduler(context, compatHandler));
    }

    /**
     * Returns the camera ids reported by the backend.
     *
     * @return the list of available cameras
     * @throws CameraAccessExceptionCompat if the camera device could not be accessed.
     */
    public String[] getCameraIdList() throws CameraAccessExceptionCompat {
        return impl.getCameraIdList();
    }


    public void registerAvailabilityCallback(
            Executor executor, CameraManager.AvailabilityCallback callback) {
        impl.registerAvailabilityCallback(executor, callback);
    }

    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        impl.unregisterAvailabilityCallback(callback);
    }


    /**
     * Queries for the characteristics of a camera device, caching the result.
     *
     * @param cameraId the identifier of a camera device.
     * @return the characteristics for the given camera device.
     * @throws CameraAccessExceptionCompat if the camera device could not be accessed.
     */
    public CameraCharacteristicsSource getCameraCharacteristics(String cameraId)
            throws CameraAccessExceptionCompat {
        // The backend call happens inside the lock, so concurrent queries for different ids also
        // wait on each other.
        synchronized (characteristicsCache) {
            CameraCharacteristicsSource cache = characteristicsCache.get(cameraId);
            if (cache == null) {
                try {
                    CameraCharacteristics characteristics = impl.getCameraCharacteristics(cameraId);
                    cache = CameraCharacteristicsSource.wrap(characteristics);
                    // Only successful lookups are cached; a thrown exception leaves the entry
                    // absent so the next call retries.
                    characteristicsCache.put(cameraId, cache);
                } catch (AssertionError e) {
                    // An AssertionError from the backend is rethrown as a checked camera access
                    // exception with code 10002, keeping the cause.
                    throw new CameraAccessExceptionCompat(10002,
                            e.getMessage(), e);
                }
            }

            return cache;
        }
    }

    /**
     * Opens a connection to a camera with the given identifier.
     */
    public void openCamera(
            String cameraId,
            Executor executor,
            CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        impl.openCamera(cameraId, executor, callback);
    }

    /**
     * Forwards availability events to the given executor until disable() is called; after that
     * every event is dropped.
     */
    static final class AvailabilityForwarder extends CameraManager.AvailabilityCallback {
        final CameraManager.AvailabilityCallback callback;

        private final Executor executor;

        private final Object lock = new Object();

        private boolean disabled = false;

        AvailabilityForwarder(
                Executor executor, CameraManager.AvailabilityCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        void disable() {
            // Taking the same lock as the callbacks means that once disable() returns, no further
            // event is handed to the executor. Tasks already queued still run.
            synchronized (lock) {
                disabled = true;
            }
        }

        @Override
        public void onCameraAvailable(String cameraId) {
            synchronized (lock) {
                if (!disabled) {
                    executor.execute(() -> callback.onCameraAvailable(cameraId));
                }
            }
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            synchronized (lock) {
                if (!disabled) {
                    executor.execute(() -> callback.onCameraUnavailable(cameraId));
                }
            }
        }

        @Override
        public void onCameraAccessPrioritiesChanged() {
            synchronized (lock) {
                if (!disabled) {
                    // Forwarded through the API 29 helper.
                    executor.execute(() -> CameraApiCompat.Api29Impl.onCameraAccessPrioritiesChanged(
                            callback
                    ));
                }
            }
        }
    }

    /**
     * Backend that performs the camera manager calls.
     */
    public interface CameraBackend {
        String[] getCameraIdList() throws CameraAccessExceptionCompat;

        void registerAvailabilityCallback(
                Executor executor, CameraManager.AvailabilityCallback callback);

        void unregisterAvailabilityCallback(
                CameraManager.AvailabilityCallback callback);

        /**
         * Get characteristics for the given camera
         */
        CameraCharacteristics getCameraCharacteristics(String cameraId)
                throws CameraAccessExceptionCompat;

        /**
         * Open the given camera and provides the result to the stateCallback listener
         */
        void openCamera(
                String cameraId,
                Executor executor,
                CameraDevice.StateCallback stateCallback)
                throws CameraAccessExceptionCompat;
    }
}
