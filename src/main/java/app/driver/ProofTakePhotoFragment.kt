package app.driver

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garterio.driver.module_record.proof.takephoto.TakePhotoResult
import java.io.IOException
import androidx.fragment.app.DialogFragment

@Tracked(enabled = true)
class ProofTakePhotoFragment : DialogFragment() {
    companion object {
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val SAVE_STATE_KEY_TEMP_PHOTO_URI = "SAVE_STATE_KEY_TEMP_PHOTO_URI"
        private const val RESULT_KEY_TAKE_PHOTO = "RESULT_KEY_TAKE_PHOTO"

        @JvmStatic
        fun newInstance(requestKey: String?): ProofTakePhotoFragment =
            ProofTakePhotoFragment().apply {
                arguments = Bundle().apply {
                    requestKey?.let { putString(ARG_REQUEST_KEY, it) }
                }
            }
    }

    /**
     * Holds a file-scheme URI so that toFile() can delete the file after a cancelled capture; it
     * is saved across recreation.
     */
    private var tempPhotoUri: Uri? = null

    private val permissionRequester =
        ContentHolder.Builder(arrayOf(android.Manifest.permission.CAMERA))
            .attachTo(this)

    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                if (tempPhotoUri != null)
                    finishWithResult(TakePhotoResult.Success(tempPhotoUri.toString()))
                else
                    finishWithResult(TakePhotoResult.Error(IllegalStateException("tempPhotoUri is null")))
            } else {
                // Deletion failures are swallowed so the cancel result is still delivered.
                tempPhotoUri?.runCatching {
                    toFile().delete()
                }
                tempPhotoUri = null
                finishWithResult(TakePhotoResult.Cancel)
            }
        }

    /**
     * Keeps the pending photo location if the process or activity is recreated while the camera
     * app is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tempPhotoUri?.let {
            outState.putParcelable(SAVE_STATE_KEY_TEMP_PHOTO_URI, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelable is used; earlier versions use the deprecated
        // overload with a cast. Any failure leaves the URI null.
        tempPhotoUri = savedInstanceState?.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(SAVE_STATE_KEY_TEMP_PHOTO_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(SAVE_STATE_KEY_TEMP_PHOTO_URI) as? Uri
            }
        }?.getOrNull()

        lifecycleScope.launchWhenCreated {
            permissionRequester.request(
                deniedCallback = {
                    finishWithResult(TakePhotoResult.PermissionDenied)
                }
            ) {
                // The camera is only launched once the fragment is started; otherwise an error
                // result is returned instead.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        val photoFile = FileUtils.createTempFile(prefix = "TakePhoto-")
                        tempPhotoUri = Uri.fromFile(photoFile)
                        // The camera gets a FileProvider URI, while the file URI is kept for the
                        // result and for cleanup.
                        takePictureLauncher.launch(FileUtils.getFileProviderUri(photoFile))
                    } catch (ex: IOException) {
                        finishWithResult(TakePhotoResult.Error(ex))
                    }
                } else {
                    finishWithResult(TakePhotoResult.Error(IllegalStateException("Fragment is not started")))
                }
            }
        }
    }

    private fun finishWithResult(result: TakePhotoResult) {
        // Without a request key no result is sent, but the dialog is still dismissed.
        getRequestKey()?.also {
            setFragmentResult(it, bundleOf(RESULT_KEY_TAKE_PHOTO to result))
        }
        // dismiss() throws IllegalStateException after the state has been saved, so that case
        // falls back to dismissing with state loss.
        try {
            dismiss()
        } catch (ex: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    private fun getRequestKey(): String? {
        return arguments?.getString(ARG_REQUEST_KEY)
    }

}
