/*
 * Lets a fragment request an image by wrapping an Activity Result launcher built from
 * DocumentAiContract, which takes a CameraConfigInput and yields a PickerResult. launch stores the
 * caller's callbacks and then starts the contract. The result comes back through handleResult,
 * which invokes the callback that matches the PickerResult case.
 */
package app.driver

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

class ImagePicker(fragment: Fragment) {

    private var onImageSelected: ((Uri) -> Unit)? = null
    private var onPermissionDenied: (() -> Unit)? = null
    private var onCancelled: (() -> Unit)? = null

    /**
     * The launcher is registered in the constructor, so an ImagePicker has to be created while the
     * fragment is being initialized, before it is created, as the Activity Result API requires.
     */
    private val launcher: ActivityResultLauncher<CameraConfigInput> = fragment.registerForActivityResult(
        DocumentAiContract()
    ) { result ->
        handleResult(result)
    }

    fun launch(
        config: CameraConfigInput,
        onCancelled: (() -> Unit)? = null,
        onImageSelected: (Uri) -> Unit
    ) {
        // The callbacks are stored before launching and replace any from an earlier launch, so
        // only the latest caller is notified.
        this.onImageSelected = onImageSelected
        this.onCancelled = onCancelled
        launcher.launch(config)
    }

    private fun handleResult(result: PickerResult) {
        // A null callback makes the matching case do nothing.
        when (result) {
            is PickerResult.Success -> onImageSelected?.invoke(result.uri)
            is PickerResult.PermissionDenied -> onPermissionDenied?.invoke()
            is PickerResult.Cancelled -> onCancelled?.invoke()
        }
    }
}
