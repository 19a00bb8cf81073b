/*
 * Opens the POD photo option page as a child fragment of a host fragment and passes its Parcelable
 * result to a caller callback. A caller registers with setPhotoOptionListener once the host's view
 * exists, then calls showPhotoOption. The shared request key links the page's result to that
 * listener.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODPhotoOptionFragment
import com.garterio.driver.module_record.proof.pod.photo.PODPhotoOptionResult
import javax.inject.Inject

class PodPhotoOptionDialog @Inject constructor() {

    companion object {
        private const val REQUEST_KEY_POD_PHOTO_OPTION = "REQUEST_KEY_POD_PHOTO_OPTION"
        private const val RESULT_KEY_PHOTO_OPTION = "RESULT_KEY_PHOTO_OPTION"
        private const val TAG_POD_PHOTO_OPTION = "TAG_POD_PHOTO_OPTION"
    }

    fun showPhotoOption(fragment: Fragment, containerId: Int) {
        // The tag check keeps repeated calls from stacking a second page while one is already
        // added.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_POD_PHOTO_OPTION) == null) {
            // Adding to the back stack lets Back remove the page, which plays the two slide_right
            // animations as the pop enter and exit.
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .add(
                    containerId,
                    SameDayPODPhotoOptionFragment.newInstance(REQUEST_KEY_POD_PHOTO_OPTION) as Fragment,
                    TAG_POD_PHOTO_OPTION
                )
                .addToBackStack(null)
                .commit()
        }
    }

    fun setPhotoOptionListener(fragment: Fragment, listener: (PODPhotoOptionResult) -> Unit) {
        // Binding to viewLifecycleOwner drops the listener when the view is destroyed, and a later
        // call for the same key replaces the earlier listener.
        fragment.childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POD_PHOTO_OPTION,
            fragment.viewLifecycleOwner
        ) { _, bundle -> handlePhotoOptionResult(listener, bundle) }
    }

    private fun handlePhotoOptionResult(listener: (PODPhotoOptionResult) -> Unit, bundle: Bundle) {
        // API 33 has the typed getParcelable, and older versions use the untyped read plus a safe
        // cast. In both, a missing or wrong-typed value gives null and skips the listener.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(RESULT_KEY_PHOTO_OPTION, PODPhotoOptionResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(RESULT_KEY_PHOTO_OPTION) as? PODPhotoOptionResult
        }
        result?.let { listener(it) }
    }
}
