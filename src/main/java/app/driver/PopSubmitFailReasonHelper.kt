/*
 * Opens the SameDayPOPSubmitFailReasonFragment page as a child fragment and passes the reason it
 * returns back to the host fragment. showSubmitFailReason adds the page under a fixed tag and
 * request key. setResultListener listens on the same child fragment manager and key, then unpacks
 * a FailedReasonResult for the callback.
 */
package app.driver

import android.os.Build
import androidx.fragment.app.Fragment
import com.garterio.app_common.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonFragment
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import javax.inject.Inject

class PopSubmitFailReasonHelper @Inject constructor() {

    fun showSubmitFailReason(fragment: Fragment, containerView: Int) {
        // Returns early if the page is already added, so repeated taps don't stack copies of it.
        if (fragment.childFragmentManager.findFragmentByTag(TAG_POP_SUBMIT_FAIL_REASON) != null) return

        // The transaction goes on the back stack, so a back press removes the page again using the
        // last two (pop) animations.
        fragment.childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_left_out,
                R.anim.slide_right_in,
                R.anim.slide_right_out
            )
            .add(
                containerView,
                SameDayPOPSubmitFailReasonFragment.newInstance(REQUEST_KEY_POP_SUBMIT_FAIL_REASON),
                TAG_POP_SUBMIT_FAIL_REASON
            )
            .addToBackStack(null)
            .commit()
    }

    fun setResultListener(fragment: Fragment, onReasonSelected: (FailedReasonResult) -> Unit) {
        // Bound to viewLifecycleOwner, so it must be called once the host's view exists, and it is
        // removed when that view is destroyed.
        fragment.childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POP_SUBMIT_FAIL_REASON,
            fragment.viewLifecycleOwner
        ) { requestKey, result ->
            val failedReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and up, the typed call returns null unless the value is a
                // FailedReasonResult. Older releases get the same effect from the untyped call
                // plus a safe cast.
                result.getParcelable(RESULT_KEY_POP_SUBMIT_FAIL_REASON, FailedReasonResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable(RESULT_KEY_POP_SUBMIT_FAIL_REASON) as? FailedReasonResult
            }

            // A missing or mistyped result gives null, and the callback is skipped.
            failedReason?.let(onReasonSelected)
        }
    }

    companion object {
        private const val TAG_POP_SUBMIT_FAIL_REASON = "TAG_POP_SUBMIT_FAIL_REASON"
        private const val REQUEST_KEY_POP_SUBMIT_FAIL_REASON = "REQUEST_KEY_POP_SUBMIT_FAIL_REASON"
        private const val RESULT_KEY_POP_SUBMIT_FAIL_REASON = "RESULT_KEY_POP_SUBMIT_FAIL_REASON"
    }
}
