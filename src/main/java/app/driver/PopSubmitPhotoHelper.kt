/*
 * Shows the SameDayPOPSubmitPhotoFragment page as a child fragment and returns the
 * POPSubmitPhotoResult it posts. Both methods use one child fragment manager and one request key.
 * For that reason, setPhotoResultListener must be registered on the same host fragment that
 * showSubmitPhotoPage was called on.
 */
package app.driver

import android.os.Build
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoFragment
import com.garterio.driver.module_record.proof.pop.takephoto.POPSubmitPhotoResult
import javax.inject.Inject

class PopSubmitPhotoHelper @Inject constructor() {

    fun showSubmitPhotoPage(fragment: Fragment, containerView: Int) {
        // Skips the transaction if a page with this tag is already present, which keeps a double
        // tap from adding two pages.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_POP_SUBMIT_PHOTO) != null) return

        fragment.childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_left_out,
                R.anim.slide_right_in,
                R.anim.slide_right_out
            )
            .add(
                containerView,
                SameDayPOPSubmitPhotoFragment.newInstance(REQUEST_KEY_POP_SUBMIT_PHOTO),
                TAG_POP_SUBMIT_PHOTO
            )
            .addToBackStack(null)
            .commit()
    }

    fun setPhotoResultListener(fragment: Fragment, onPhotoTaken: (POPSubmitPhotoResult) -> Unit) {
        // Registration lasts only while the host's view lifecycle is alive, and reading
        // viewLifecycleOwner before the view is created throws.
        fragment.childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POP_SUBMIT_PHOTO,
            fragment.viewLifecycleOwner
        ) { requestKey, result ->
            val photoResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Both branches yield null when the bundle lacks a POPSubmitPhotoResult under the
                // result key.
                result.getParcelable(RESULT_KEY_POP_SUBMIT_PHOTO, POPSubmitPhotoResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable(RESULT_KEY_POP_SUBMIT_PHOTO) as? POPSubmitPhotoResult
            }

            // A null result means no photo is reported, so onPhotoTaken is not called.
            photoResult?.let(onPhotoTaken)
        }
    }

    companion object {
        private const val TAG_POP_SUBMIT_PHOTO = "TAG_POP_SUBMIT_PHOTO"
        private const val REQUEST_KEY_POP_SUBMIT_PHOTO = "REQUEST_KEY_POP_SUBMIT_PHOTO"
        private const val RESULT_KEY_POP_SUBMIT_PHOTO = "RESULT_KEY_POP_SUBMIT_PHOTO"
    }
}
