/*
 * Chooses one of three objects by the running Android SDK level and returns it as the shared
 * return type.
 */
package app.driver;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

public final class TaskFactory {

    public static ck.OOO0 createScheduler(
            Context context, Handler workerHandler) {
        // Android Q and above gets CameraDeviceWrapper2, and P gets the CameraDeviceCompatBase
        // result. Older versions get the CameraManagerBridgeImpl result, which is the only branch
        // that receives the worker handler.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new CameraDeviceWrapper2(context)
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? CameraDeviceCompatBase.OOoO(context)
                        : CameraManagerBridgeImpl.qk_(context, workerHandler));
    }
}
