/*
 * Opens the take-photo dialog as a child fragment and passes its result back to the host through
 * the child FragmentManager's fragment result API. The dialog and the listener share
 * REQUEST_KEY_TAKE_PHOTO, and the result is read from the bundle under RESULT_KEY_TAKE_PHOTO.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.driver.module_record.proof.takephoto.TakePhotoResult
import javax.inject.Inject

class TakePhotoHelper @Inject constructor() {
    fun showTakePhotoDialog(fragment: Fragment) {
        with(fragment) {
            val tag = TAG_TAKE_PHOTO
            // The tag lookup keeps a second dialog from opening while one is already attached, for
            // example after a double tap.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                ProofTakePhotoFragment.newInstance(REQUEST_KEY_TAKE_PHOTO)
                    .show(childFragmentManager, tag)
            }
        }
    }
    fun registerResultListener(fragment: Fragment, listener: (result: TakePhotoResult) -> Unit) {
        with(fragment) {
            // This needs viewLifecycleOwner, so it must be called after the fragment's view
            // exists. The listener is removed when that view is destroyed.
            childFragmentManager.setFragmentResultListener(REQUEST_KEY_TAKE_PHOTO, viewLifecycleOwner) { requestKey, bundle ->
                dispatchResult(listener, requestKey, bundle)
            }
        }
    }

    private fun dispatchResult(listener: (result: TakePhotoResult) -> Unit, _requestKey: String, bundle: Bundle) {
        // The bundle key must match the one ProofTakePhotoFragment writes. API 33 and later use the
        // typed lookup.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(RESULT_KEY_TAKE_PHOTO, TakePhotoResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(RESULT_KEY_TAKE_PHOTO) as? TakePhotoResult
        }
        // A missing or differently typed entry yields null, and then the listener is not called.
        result?.also(listener)
    }
    companion object {
        const val REQUEST_KEY_TAKE_PHOTO = "REQUEST_KEY_TAKE_PHOTO"
        const val RESULT_KEY_TAKE_PHOTO = "RESULT_KEY_TAKE_PHOTO"
        const val TAG_TAKE_PHOTO = "TAG_TAKE_PHOTO"
    }

}
