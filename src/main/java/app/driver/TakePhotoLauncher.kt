/*
 * Wraps an activity-result launcher for the in-app camera: launch makes a temp file uri, stores it
 * with the caller's callbacks and starts the camera, and the registered result callback then hands
 * the uri to onSuccess or deletes the file and calls onCancel. One capture is tracked at a time,
 * since a second launch overwrites the stored uri and callbacks.
 */
package app.driver

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garterio.common_android.camera.launcher.Constants
import app.driver.FileUtils.createTempUri
import app.driver.FileUtils.deleteUri
import com.garterio.lib_common.tracking.appLogger
import java.io.IOException

class TakePhotoLauncher {

    /**
     * Assigned in a constructor because AndroidX requires registerForActivityResult before the
     * activity or fragment is started, so build this object during creation.
     */
    private val launcher: ActivityResultLauncher<PhotoContractInput>

    /**
     * Set right after launcher.launch returns, cleared on a failed or cancelled capture, and kept
     * after success, when the file is the caller's.
     */
    private var photoUri: Uri? = null
    private var onCancelCallback: (() -> Unit)? = null
    private var onSuccessCallback: ((Uri) -> Unit)? = null

    constructor(activity: FragmentActivity) {
        launcher = activity.registerForActivityResult(InAppCameraContract()) { result ->
            onCaptureResult(result)
        }
    }

    constructor(fragment: Fragment) {
        launcher = fragment.registerForActivityResult(InAppCameraContract()) { result ->
            onCaptureResult(result)
        }
    }

    /**
     * Launch camera to take photo.
     */
    fun launch(
        isBackLens: Boolean = true,
        label: String? = null,
        aspectRatio: Constants.CameraRatio,
        onCancel: (() -> Unit)? = null,
        onSuccess: ((Uri) -> Unit)
    ) {
        try {
            onSuccessCallback = onSuccess
            onCancelCallback = onCancel
            // A temp file is created before launching; if this throws IOException, nothing
            // launches and neither callback runs.
            // A file uri, so the camera's copy onto `uri.path` and deleteUri (`toFile()`) reach the temp file; a
            // FileProvider uri's path (`/external_cache/…`) is no file and the camera never handed its photo back.
            createTempUri(prefix = "TakePhoto-").let {
                // The uri is both the camera's output target and, through photoUri, what
                // onCaptureResult later returns or deletes.
                launcher.launch(PhotoContractInput(it, label, aspectRatio, isBackLens))
                photoUri = it
            }
        } catch (e: IOException) {
            appLogger.warn(
                tag = LOG_TAG,
                throwable = e,
                message = "fail to create temp image file"
            )
        } catch (e: ActivityNotFoundException) {
            appLogger.warn(
                tag = LOG_TAG,
                throwable = e,
                message = "fail to launch Activity"
            )
        }
    }

    private fun onCaptureResult(success: Boolean) {
        // A success with no stored uri calls neither callback.
        if (success) {
            val uri = photoUri
            if (uri != null) {
                appLogger.info(
                    tag = LOG_TAG,
                    message = "Image capture success"
                )
                // The temp file is not deleted on success; onSuccess receives it.
                onSuccessCallback?.invoke(uri)
            }
        } else {
            if (photoUri != null) {
                appLogger.info(
                    tag = LOG_TAG,
                    message = "Image capture failed / cancelled"
                )
                deleteTempPhoto()
            }
            // onCancel runs on every failed or cancelled result, even when no uri was stored.
            onCancelCallback?.invoke()
        }
    }

    private fun deleteTempPhoto() {
        // runCatching keeps a failed delete from escaping the result callback; the failure is only
        // logged.
        runCatching { photoUri?.let { deleteUri(it) } }
            .onFailure {
                appLogger.warn(
                    tag = LOG_TAG,
                    throwable = it,
                    message = "delete temp photo with exception"
                )
            }
        // Cleared even when deletion failed, so a later result never reuses this uri.
        photoUri = null
    }

    private companion object {
        private const val LOG_TAG = "TakePhotoLauncher"
    }
}
