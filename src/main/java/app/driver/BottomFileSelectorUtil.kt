/*
 * Lets a screen offer a bottom-sheet choice of file types and hands the picked file back as a
 * base64 data URI. attach keeps weak references to the activity and lifecycle owner and subscribes
 * to the owner's lifecycle. On ON_CREATE one activity-result launcher is registered per requested
 * type, and on ON_DESTROY all state is cleared. show stores the caller's callbacks and wires each
 * registered launcher into a fresh dialog. Every camera or picker result ends in
 * processSelectedUri, which converts the file inside the owner's lifecycleScope and reports
 * through either the file-selected callback or the error callback.
 */
package app.driver

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garterio.common_android.view.BottomFileSelectorDialog
import com.garterio.lib_common.utils.createBase64DataUri
import com.garterio.lib_common.utils.getMetaData
import app.driver.getMimeType
import app.driver.DriverLogger as AppLogger
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Injected dependencies: the dispatcher provider decides where file conversion runs, and the
 * compressor both creates the camera temp file and shrinks images before encoding.
 */
class BottomFileSelectorUtil @Inject constructor(
    private val logger: AppLogger,
    private val dispatchers: CoroutineContextProvider,
    private val imageCompressor: ImageCompressor,
    private val permissionChecker: PermissionChecker
) {
    private val tag = "BottomFileSelectorUtil"

    /**
     * Callbacks set by show and read by the result paths; they stay null until show is called, so
     * results arriving earlier are dropped silently.
     */
    private var onError: ((e: Exception) -> Unit)? = null
    private var onFileSelected: ((BottomFileSelectorDialog.FileType, Uri, String) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    /**
     * Weak so this helper does not keep a destroyed activity alive; every path re-reads both
     * references and gives up if either is gone.
     */
    private var activityRef: WeakReference<FragmentActivity?> = WeakReference(null)
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner?> = WeakReference(null)
    /**
     * Star-projected because camera launchers take a Uri and picker launchers take a mime String;
     * show casts per type. A null value marks a type whose registration threw.
     */
    private var launchers: Map<BottomFileSelectorDialog.FileType, ActivityResultLauncher<*>?> = mapOf()
    private var fileTypes: List<BottomFileSelectorDialog.FileType> = listOf()
    /**
     * Camera output file, written by createTempImageUri before launching and read back by
     * onCameraResult when the camera returns.
     */
    private var tempFile: File? = null

    fun attach(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, fileTypes: List<BottomFileSelectorDialog.FileType>) {
        try {
            this.activityRef = WeakReference(activity)
            this.lifecycleOwnerRef = WeakReference(lifecycleOwner)
            this.fileTypes = fileTypes
            if (activityRef.get() != null && lifecycleOwnerRef.get() != null) {
                // The same observer instance is reused, so adding it again to the same lifecycle
                // has no effect.
                lifecycleOwnerRef.get()?.lifecycle?.addObserver(lifecycleObserver)
            } else {
                logger.error(tag, "safeContext error activity null ${activityRef.get() == null} lifecycle null ${lifecycleOwnerRef.get() == null}")
            }
        } catch (e: Exception) {
            logger.warn(tag, e, "BottomFile init error.")
        }
    }

    /**
     * Call this function when you need to show the dialog.
     */
    fun show(
        onFileSelectedCallback: (fileType: BottomFileSelectorDialog.FileType, uri: Uri, dataUri: String) -> Unit,
        onErrorCallback: (e: Exception) -> Unit,
        onDismissCallback: (() -> Unit)? = null
    ) {
        this.onError = onErrorCallback
        this.onFileSelected = onFileSelectedCallback
        this.onDismissListener = onDismissCallback
        // Holds no launcher until ON_CREATE has run, after reset(), or when every registration
        // failed, so show() fails fast instead of opening a dialog with no actions.
        if (launchers.values.all { it == null }) {
            onError?.invoke(RuntimeException("No launcher can be used, make sure it is initialized"))
            return
        }
        val activity = activityRef.get()
        val lifecycleOwner = lifecycleOwnerRef.get()
        if (activity != null && lifecycleOwner != null) {
            val dialog = BottomFileSelectorDialog()
            // Types whose launcher is null get no callback, so the dialog only offers actions that
            // can actually launch.
            launchers.forEach {
                val type = it.key
                val launcher = it.value
                if (launcher != null) {
                    dialog.setCallback(type) {
                        try {
                            when (type) {
                                BottomFileSelectorDialog.FileType.CAMERA -> {
                                    (launcher as? ActivityResultLauncher<Uri>)?.let { cameraLauncher ->
                                        takePhoto(cameraLauncher)
                                    }
                                }

                                else -> {
                                    (launcher as? ActivityResultLauncher<String>)?.launch(mimeTypeOf(type))
                                }
                            }
                        } catch (e: Exception) {
                            // A launch failure, such as a missing FileProvider authority in
                            // createTempImageUri, is logged and then reported as an "Empty uri"
                            // error through processSelectedUri.
                            logger.error(tag, e)
                            processSelectedUri(type, null)
                        }
                    }
                }
            }
            // The cancel callback is attached only when the caller supplied one.
            onDismissListener?.let { dialog.setCancelCallback(it) }
            dialog.showDialog(activity.supportFragmentManager)
        } else {
            logger.error(tag, "safeContext error activity null ${activityRef.get() == null} lifecycle null ${lifecycleOwnerRef.get() == null}")
        }
    }

    /**
     * Including this instance's hashCode keeps keys from separate instances apart, e.g. tag, hash
     * 12345 and "CAMERA" give "BottomFileSelectorUtil-12345-CAMERA".
     */
    private fun buildRequestKey(suffix: String) = "$tag-${hashCode()}-$suffix"

    /**
     * Used only for picker types; CAMERA goes through takePhoto instead, and any other type gets
     * an empty string.
     */
    private fun mimeTypeOf(type: BottomFileSelectorDialog.FileType): String {
        return when (type) {
            BottomFileSelectorDialog.FileType.IMAGE -> "image/*"
            BottomFileSelectorDialog.FileType.DOCUMENT -> "application/pdf"
            else -> ""
        }
    }

    /**
     * Single exit for every result. A null uri means cancelled or failed and becomes an error;
     * otherwise conversion runs in lifecycleScope, so it is cancelled if the owner is destroyed
     * first.
     */
    private fun processSelectedUri(type: BottomFileSelectorDialog.FileType, uri: Uri?) {
        if (uri == null) {
            onError?.invoke(IllegalStateException("Empty uri"))
            return
        }
        val activity = activityRef.get()
        val lifecycleOwner = lifecycleOwnerRef.get()
        if (activity != null && lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch {
                try {
                    // IMAGE and CAMERA share the compression path; only DOCUMENT is read as a PDF
                    // as-is.
                    val dataUri: String = when (type) {
                        BottomFileSelectorDialog.FileType.IMAGE, BottomFileSelectorDialog.FileType.CAMERA -> {
                            imageToDataUri(uri)
                        }
                        BottomFileSelectorDialog.FileType.DOCUMENT -> {
                            documentToDataUri(uri, activity)
                        }
                    }
                    // An empty result, e.g. from documentToDataUri when the uri has no path, is
                    // reported as an error rather than handed on.
                    if (dataUri.isEmpty()) {
                        onError?.invoke(IllegalStateException("Empty data uri"))
                    } else {
                        onFileSelected?.invoke(type, uri, dataUri)
                    }
                } catch (e: Exception) {
                    onError?.invoke(e)
                }
            }
        } else {
            logger.error(tag, "safeContext error activity null ${activityRef.get() == null} lifecycle null ${lifecycleOwnerRef.get() == null}")
            onError?.invoke(IllegalStateException("activity or lifecycle null"))
        }
    }

    /**
     * Copies the picked image to a temp file, compresses it to JPEG with the fixed arguments
     * shown, and base64-encodes the compressed file.
     */
    private suspend fun imageToDataUri(uri: Uri): String = withContext(dispatchers.coroutineContext()) {
        val originFile = imageCompressor.copyToTempFile(uri, dispatchers.coroutineContext())
        var tmpFile: File? = null
        try {
            tmpFile = imageCompressor.compress(originFile, 1024, Bitmap.CompressFormat.JPEG, 70, dispatchers.coroutineContext())
            createBase64DataUri(Bitmap.CompressFormat.JPEG.getMimeType(), tmpFile, dispatchers.coroutineContext())
        } finally {
            originFile.delete()
            tmpFile?.delete()
        }
    }

    private suspend fun documentToDataUri(uri: Uri, context: Context): String = withContext(dispatchers.coroutineContext()) {
        // A uri without a path yields an empty string, which processSelectedUri turns into "Empty
        // data uri".
        if (uri.path == null) return@withContext ""
        return@withContext createBase64DataUri(context, "application/pdf", uri)
    }

    // ---------- Camera helpers ----------
    private fun takePhoto(launcher: ActivityResultLauncher<Uri>) {
        val activity = activityRef.get()
        val lifecycleOwner = lifecycleOwnerRef.get()
        if (activity == null || lifecycleOwner == null) {
            logger.error(tag, "safeContext error activity null ${activityRef.get() == null} lifecycle null ${lifecycleOwnerRef.get() == null}")
            onError?.invoke(IllegalStateException("activity or lifecycle null"))
            return
        }
        // Without camera permission this only asks for it and returns without calling any
        // callback, so the user must tap the camera action again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionChecker.hasCameraPermission()) {
            CameraPermissionDialogHelper.requestCameraPermissionFor(activity, null)
            return
        }
        val fileUri = createTempImageUri()
        if (fileUri != null) {
            launcher.launch(fileUri)
        } else {
            // invoke on a null onError yields null, so the elvis branch logs only when no error
            // callback is set.
            onError?.invoke(IllegalStateException("Failed to prepare temp file for take photo"))
                ?: logger.error(tag, "safeContext error activity null ${activityRef.get() == null} lifecycle null ${lifecycleOwnerRef.get() == null}")
        }
    }

    private fun createTempImageUri(): Uri? {
        val activity = activityRef.get()
        val lifecycleOwner = lifecycleOwnerRef.get()
        if (activity != null && lifecycleOwner != null) {
            // Stored in the field so onCameraResult can find the same file once the camera
            // returns.
            val tempFile = imageCompressor.createTempFile("src_")
            this.tempFile = tempFile
            // Throws if the manifest lacks the "AUTHORITIES" metadata; the exception propagates to
            // the try in show's dialog callback.
            val authority = requireNotNull(activity.getMetaData("AUTHORITIES"))
            return FileProvider.getUriForFile(activity, authority, tempFile)
        } else {
            logger.error(tag, "safeContext error activity null ${activityRef.get() == null} lifecycle null ${lifecycleOwnerRef.get() == null}")
            return null
        }
    }

    /**
     * TakePicture reports only success, so the file comes from tempFile. On failure it is deleted
     * at once; on success it remains until reset.
     */
    private fun onCameraResult(type: BottomFileSelectorDialog.FileType, success: Boolean) {
        val file = tempFile
        if (file != null) {
            if (success) {
                // A file uri of the temp file is passed on, not the FileProvider content uri given
                // to the camera.
                val uri = Uri.fromFile(file)
                processSelectedUri(type, uri)
            } else {
                file.delete()
                processSelectedUri(type, null)
            }
        } else {
            processSelectedUri(type, null)
        }
    }

    private fun onLifecycleEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val activity = activityRef.get()
                val owner = lifecycleOwnerRef.get()
                if (activity == null || owner == null) {
                    logger.error(tag, "safeContext error activity null ${activityRef.get() == null} lifecycle null ${lifecycleOwnerRef.get() == null}")
                    return
                }
                // Registering with the owner lets the registry unregister these launchers
                // automatically when the owner is destroyed.
                val registry = activity.activityResultRegistry
                // Launchers are registered only here, on ON_CREATE. An observer added after the
                // owner is created still gets ON_CREATE as a catch-up event, but registration
                // throws once the owner is started. If a registration throws, that type maps to
                // null and gets no dialog callback.
                launchers = fileTypes.associate { type ->
                    try {
                        when (type) {
                            BottomFileSelectorDialog.FileType.CAMERA -> {
                                val l = registry.register(
                                    buildRequestKey(type.name),
                                    owner,
                                    ActivityResultContracts.TakePicture()
                                ) { success ->
                                    onCameraResult(type, success)
                                }
                                type to l
                            }
                            else -> {
                                val l = registry.register(
                                    buildRequestKey(type.name),
                                    owner,
                                    ActivityResultContracts.GetContent()
                                ) { uri ->
                                    processSelectedUri(type, uri)
                                }
                                type to l
                            }
                        }
                    } catch (e: Exception) {
                        logger.warn(tag, e, "Error when getting launcher for type ${type.name}")
                        type to null
                    }
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // After reset, show fails fast because launchers is empty, and any late result has
                // no callbacks left to reach.
                reset()
            }
            else -> {}
        }
    }

    private fun reset() {
        onError = null
        onFileSelected = null
        onDismissListener = null
        launchers = mapOf()
        // Removes a camera file left behind after a successful capture or a launch that never
        // returned.
        tempFile?.delete()
        tempFile = null
        activityRef = WeakReference(null)
        lifecycleOwnerRef = WeakReference(null)
    }

    /**
     * Declared as a property so attach can pass one stable instance; it is initialized during
     * construction, before attach can run.
     */
    private val lifecycleObserver = LifecycleEventObserver { owner, event ->
        onLifecycleEvent(owner, event)
    }
}
