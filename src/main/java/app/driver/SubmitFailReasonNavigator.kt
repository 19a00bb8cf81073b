/*
 * Shows the screen for submitting a fail reason inside a container of a host fragment and passes
 * its FailedReasonResult to a listener. showSubmitFailReason gives the new screen the same request
 * key that setSubmitFailReasonListener registers on the host's child fragment manager, and that
 * shared key links the two calls. Registration uses the host's view lifecycle owner, so it must be
 * called once the view exists, and delivery waits until that lifecycle is at least started.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonFragment
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import javax.inject.Inject

class SubmitFailReasonNavigator @Inject constructor() {
    companion object {
        private const val TAG_POD_SUBMIT_FAIL_REASON = "TAG_POD_SUBMIT_FAIL_REASON"
        private const val REQUEST_KEY_POD_SUBMIT_FAIL_REASON = "REQUEST_KEY_POD_SUBMIT_FAIL_REASON"
        private const val RESULT_KEY_POD_SUBMIT_FAIL_REASON = "RESULT_KEY_POD_SUBMIT_FAIL_REASON"
    }

    fun showSubmitFailReason(fragment: Fragment, containerId: Int) {
        // If a screen with this tag is already attached, nothing is pushed, so repeated calls
        // cannot stack duplicates.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_POD_SUBMIT_FAIL_REASON) == null) {
            // The previous content is replaced and an unnamed back stack entry is added, so Back
            // restores it with the slide_right pop animations.
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .replace(
                    containerId,
                    SameDayPODSubmitFailReasonFragment.newInstance(REQUEST_KEY_POD_SUBMIT_FAIL_REASON),
                    TAG_POD_SUBMIT_FAIL_REASON
                )
                .addToBackStack(null)
                .commit()
        }
    }

    fun setSubmitFailReasonListener(
        fragment: Fragment,
        listener: (FailedReasonResult) -> Unit
    ) {
        fragment.childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POD_SUBMIT_FAIL_REASON,
            fragment.viewLifecycleOwner
        ) { _, result ->
            val failReasonItem = result.deliverSubmitFailReasonResult()
            // The listener runs only when a FailedReasonResult was found under
            // RESULT_KEY_POD_SUBMIT_FAIL_REASON.
            failReasonItem?.let { listener(failReasonItem) }
        }
    }

    private fun Bundle.deliverSubmitFailReasonResult(): FailedReasonResult? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(
                RESULT_KEY_POD_SUBMIT_FAIL_REASON,
                FailedReasonResult::class.java
            )
        } else {
            // Older platforms lack the typed overload, so a value of another type is turned into
            // null by the safe cast.
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(RESULT_KEY_POD_SUBMIT_FAIL_REASON) as? FailedReasonResult
        }
    }
}
