/*
 * Opens the fail option screen in a container of a host fragment and relays the FailOptionResult
 * it posts back. showFailOption hands REQUEST_KEY_POD_FAIL_OPTION to the new screen, and
 * setFailOptionListener listens for that key on the same child fragment manager, so both calls
 * must target one host. The listener follows the host's view lifecycle, so it must be set after
 * the view is created.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionFragment
import com.garterio.driver.module_record.proof.failedreason.FailOptionResult
import javax.inject.Inject

class FailOptionNavigator @Inject constructor() {
    companion object {
        private const val TAG_POD_FAIL_OPTION = "TAG_POD_FAIL_OPTION"
        private const val REQUEST_KEY_POD_FAIL_OPTION = "REQUEST_KEY_POD_FAIL_OPTION"
        private const val RESULT_KEY_FAIL_OPTION = "RESULT_KEY_FAIL_OPTION"
    }

    fun showFailOption(fragment: Fragment, containerId: Int) {
        // Only one fail option screen is added; if the tag is already attached, the call does
        // nothing.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_POD_FAIL_OPTION) == null) {
            // Replacing the container and adding an unnamed back stack entry lets Back return to
            // the earlier screen with the slide_right animations.
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .replace(
                    containerId,
                    SameDayPODFailOptionFragment.newInstance(REQUEST_KEY_POD_FAIL_OPTION),
                    TAG_POD_FAIL_OPTION
                )
                .addToBackStack(null)
                .commit()
        }
    }

    fun setFailOptionListener(
        fragment: Fragment,
        listener: (FailOptionResult) -> Unit
    ) {
        fragment.childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POD_FAIL_OPTION,
            fragment.viewLifecycleOwner
        ) { _, result ->
            val failOptionItem = result.deliverFailOptionResult()

            // Null results, from a missing key or a value that is not a FailOptionResult, never
            // reach the listener.
            failOptionItem?.let { listener(failOptionItem) }
        }
    }

    private fun Bundle.deliverFailOptionResult(): FailOptionResult? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(
                RESULT_KEY_FAIL_OPTION,
                FailOptionResult::class.java
            )
        } else {
            // Before API 33 this uses an untyped read plus a safe cast.
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(RESULT_KEY_FAIL_OPTION) as? FailOptionResult
        }
}
