package app.driver

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the storage write permission that saving an image to the gallery needs, from a screen
 * that is already running (the photo preview's long press). Android 10 and later need no
 * permission for that, so the listener hears onGranted at once there, as it does when the
 * permission is already held; otherwise the system dialog is shown and its answer is passed on.
 * The request is registered with the activity's result registry at call time (not with the
 * lifecycle, which only allows that before the screen starts) and unregistered once answered.
 */
class PermissionRequester(private val activity: ComponentActivity) {

    interface Listener {
        fun onGranted()
        fun onDenied()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun requestPermission() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            listener?.onGranted()
            return
        }
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "PermissionRequester#" + System.identityHashCode(this),
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            if (granted) listener?.onGranted() else listener?.onDenied()
        }
        launcher.launch(permission)
    }
}
