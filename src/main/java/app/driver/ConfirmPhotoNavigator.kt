/*
 * Pushes the photo confirmation screen into a container of a host fragment and hands its
 * parcelable result back to a listener. showConfirmPhoto passes REQUEST_KEY_CONFIRM_PHOTO to the
 * new screen, and setConfirmPhotoListener listens for that same key on the host's child fragment
 * manager, so both calls must use the same host fragment. The listener is tied to the host's view
 * lifecycle, so it can only be registered once that view exists.
 */
package app.driver

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoFragment
import com.garterio.driver.module_record.proof.pod.photo.PODConfirmPhotoResult
import javax.inject.Inject

class ConfirmPhotoNavigator @Inject constructor() {

    companion object {
        private const val TAG_CONFIRM_PHOTO = "TAG_CONFIRM_PHOTO"
        private const val REQUEST_KEY_CONFIRM_PHOTO = "REQUEST_KEY_CONFIRM_PHOTO"
        private const val RESULT_KEY_CONFIRM_PHOTO = "RESULT_KEY_CONFIRM_PHOTO"
    }

    fun showConfirmPhoto(uri: Uri, fragment: Fragment, containerId: Int) {
        // The tag lookup skips a second push while a copy is already attached, for example after a
        // quick double tap.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_CONFIRM_PHOTO) == null) {
            // The four animations are enter, exit, pop enter and pop exit; the unnamed back stack
            // entry lets Back restore the previous screen with the slide_right pair, and commit
            // runs asynchronously.
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .replace(
                    containerId,
                    SameDayPODConfirmPhotoFragment.newInstance(
                        REQUEST_KEY_CONFIRM_PHOTO,
                        uri
                    ),
                    TAG_CONFIRM_PHOTO
                )
                .addToBackStack(null)
                .commit()
        }
    }

    fun setConfirmPhotoListener(
        fragment: Fragment,
        listener: (PODConfirmPhotoResult) -> Unit
    ) {
        fragment.childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_CONFIRM_PHOTO,
            fragment.viewLifecycleOwner
        ) { _, result ->
            val podConfirmPhotoResult = result.deliverConfirmPhotoResult()

            // A missing key or a value of another type gives null here, so the listener is only
            // called with a real result.
            podConfirmPhotoResult?.let { listener(podConfirmPhotoResult) }
        }
    }

    private fun Bundle.deliverConfirmPhotoResult(): PODConfirmPhotoResult? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(
                RESULT_KEY_CONFIRM_PHOTO,
                PODConfirmPhotoResult::class.java
            )
        } else {
            // Below API 33 the typed getParcelable overload does not exist, so the untyped read is
            // followed by a safe cast.
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(RESULT_KEY_CONFIRM_PHOTO) as? PODConfirmPhotoResult
        }
}
