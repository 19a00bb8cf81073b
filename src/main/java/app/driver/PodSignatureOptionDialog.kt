/*
 * Adds the POD signature option page to a host fragment's child fragment manager and turns its
 * Parcelable result into a call to the caller's callback. Register setSignatureOptionListener
 * after the host's view is created, then call showSignatureOption. The listener and the page share
 * REQUEST_KEY_POD_SIGNATURE_OPTION, and the result is read from the bundle under
 * RESULT_KEY_SIGNATURE_OPTION.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionFragment
import com.garterio.driver.module_record.proof.pod.signature.PODSignatureOptionResult
import javax.inject.Inject

class PodSignatureOptionDialog @Inject constructor() {

    companion object {
        private const val REQUEST_KEY_POD_SIGNATURE_OPTION = "REQUEST_KEY_POD_SIGNATURE_OPTION"
        private const val RESULT_KEY_SIGNATURE_OPTION = "RESULT_KEY_POD_SIGNATURE_OPTION"
        private const val TAG_POD_SIGNATURE_OPTION = "TAG_POD_SIGNATURE_OPTION"
    }

    fun showSignatureOption(fragment: Fragment, containerId: Int) {
        // The lookup by tag keeps taps made while the page is open from adding a duplicate.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_POD_SIGNATURE_OPTION) == null) {
            // The last two animations run when the back stack pops this page.
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .add(
                    containerId,
                    SameDayPODSignatureOptionFragment.newInstance(REQUEST_KEY_POD_SIGNATURE_OPTION) as Fragment,
                    TAG_POD_SIGNATURE_OPTION
                )
                .addToBackStack(null)
                .commit()
        }
    }

    fun setSignatureOptionListener(fragment: Fragment, listener: (PODSignatureOptionResult) -> Unit) {
        // The listener lives only while the host's view lifecycle is active, and registering again
        // for this key replaces the previous one.
        fragment.childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POD_SIGNATURE_OPTION,
            fragment.viewLifecycleOwner
        ) { _, bundle -> handleSignatureOptionResult(listener, bundle) }
    }

    private fun handleSignatureOptionResult(listener: (PODSignatureOptionResult) -> Unit, bundle: Bundle) {
        // Below API 33 the typed getParcelable is unavailable, so the value is read untyped and
        // safely cast. Null from either path means the callback is not invoked.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(RESULT_KEY_SIGNATURE_OPTION, PODSignatureOptionResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(RESULT_KEY_SIGNATURE_OPTION) as? PODSignatureOptionResult
        }
        result?.let { listener(it) }
    }
}
