/*
 * Adapts the platform CameraManager to the CameraBackend interface. Camera lookups and openCamera
 * rethrow CameraAccessException as CameraAccessExceptionCompat, and availability callbacks are
 * wrapped in forwarders bound to a caller executor. One forwarder per callback is kept in a locked
 * map, so registering the same callback twice reuses it and unregistering can find, disable and
 * remove it. The handler given to create is passed to every framework call that takes one.
 */
package app.driver;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

class CameraManagerBridgeImpl implements CameraManagerBridge.CameraBackend {
    /**
     * Typed as Object, but each method that uses it casts it to CallbackState, so any other state
     * object makes those calls throw ClassCastException.
     */
    final Object callbackState;
    final CameraManager cameraManager;

    CameraManagerBridgeImpl(Context context, Object state) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        callbackState = state;
    }

    static CameraManagerBridgeImpl create(Context context, Handler compatHandler) {
        return new CameraManagerBridgeImpl(context, new CallbackState(compatHandler));
    }

    @Override
    public String[] getCameraIdList() throws CameraAccessExceptionCompat {

        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }

    }

    @Override
    public void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {

        // Checked before the map is touched, so a null executor leaves no forwarder behind.
        if (executor == null) {
            throw new IllegalArgumentException("executor was null");
        }


        CallbackState compatCallbackState = (CallbackState) callbackState;
        CameraManagerBridge.AvailabilityForwarder forwarder = null;
        if (callback != null) {
            synchronized (compatCallbackState.callbackMap) {
                forwarder = compatCallbackState.callbackMap.get(callback);
                // A repeat registration keeps the first forwarder and its original executor; the
                // new executor is not used.
                if (forwarder == null) {
                    forwarder = new CameraManagerBridge.AvailabilityForwarder(executor, callback);
                    compatCallbackState.callbackMap.put(callback, forwarder);
                }
            }
        }
        cameraManager.registerAvailabilityCallback(forwarder, compatCallbackState.handler);
    }

    /**
     * Removes the mapping under the map lock, then disables the forwarder before the framework
     * unregisters it.
     */
    @Override
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        CameraManagerBridge.AvailabilityForwarder forwarder = null;
        if (callback != null) {
            CallbackState compatCallbackState = (CallbackState) callbackState;
            synchronized (compatCallbackState.callbackMap) {
                forwarder = compatCallbackState.callbackMap.remove(callback);
            }
        }
        if (forwarder != null) {
            forwarder.disable();
        }
        cameraManager.unregisterAvailabilityCallback(forwarder);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        // Both arguments are null-checked up front. The framework receives a StateCallbackExecutor
        // wrapping them, along with the shared handler.
        CameraCompat.checkNotNull(executor);
        CameraCompat.checkNotNull(callback);
        CameraDeviceBridge.StateCallbackExecutor callbackExecutor = new CameraDeviceBridge.StateCallbackExecutor(executor, callback);

        CallbackState cameraCompatState = (CallbackState) callbackState;
        try {
            cameraManager.openCamera(cameraId, callbackExecutor, cameraCompatState.handler);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    /**
     * Holds the handler given to create and the callback-to-forwarder map, a plain HashMap guarded
     * by synchronizing on the map itself.
     */
    static final class CallbackState {
        final Map<CameraManager.AvailabilityCallback, CameraManagerBridge.AvailabilityForwarder> callbackMap = new HashMap<>();
        final Handler handler;

        CallbackState(Handler handler) {
            this.handler = handler;
        }
    }
}
