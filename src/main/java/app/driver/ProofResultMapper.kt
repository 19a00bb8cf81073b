/*
 * Opens the submit-photo and submit-fail-reason pages through two helpers and merges both pages'
 * results into one POPFlowInternalResult callback. setResultListener registers on both helpers, so
 * the caller handles either page's outcome in one place.
 */
package app.driver

import androidx.fragment.app.Fragment
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import com.garterio.driver.module_record.proof.pop.takephoto.POPSubmitPhotoResult
import javax.inject.Inject

class ProofResultMapper @Inject constructor(
    private val photoOptionNavigator: PopSubmitPhotoHelper,
    private val signatureOptionNavigator: PopSubmitFailReasonHelper,
) {
    fun showPhotoOption(fragment: Fragment, containerId: Int) {
        photoOptionNavigator.showSubmitPhotoPage(fragment, containerId)
    }

    fun showSignatureOption(fragment: Fragment, containerId: Int) {
        signatureOptionNavigator.showSubmitFailReason(fragment, containerId)
    }

    fun setResultListener(
        fragment: Fragment,
        callback: (POPFlowInternalResult) -> Unit
    ) {
        photoOptionNavigator.setPhotoResultListener(fragment) { popResults ->
            callback(popResults.toState())
        }
        // showSignatureOption and this listener both go through the fail-reason helper, so the
        // results here are FailedReasonResult values.
        signatureOptionNavigator.setResultListener(fragment) { failedResults ->
            callback(failedResults.toState())
        }
    }

    /**
     * The when has no else branch, so any new POPSubmitPhotoResult value must be mapped here
     * before the code compiles.
     */
    private fun POPSubmitPhotoResult.toState(): POPFlowInternalResult = when (this) {
        POPSubmitPhotoResult.StepBack -> POPFlowInternalResult.StepBack
        POPSubmitPhotoResult.OrderCancelled -> POPFlowInternalResult.OrderCancelled
        POPSubmitPhotoResult.OrderNotExist -> POPFlowInternalResult.OrderNotExist
        POPSubmitPhotoResult.SubmitPhotoSuccess -> POPFlowInternalResult.Submitted.SubmitPhotoSuccess
        POPSubmitPhotoResult.ContinueUnableToPickUp -> POPFlowInternalResult.Blocked.UnableToPickUp
    }

    private fun FailedReasonResult.toState(): POPFlowInternalResult = when (this) {
        // A back step from this page maps to Blocked.StepBackFromReason, unlike the plain StepBack
        // from the photo page, which keeps the two back steps distinct for the callback.
        FailedReasonResult.StepBack -> POPFlowInternalResult.Blocked.StepBackFromReason
        FailedReasonResult.OrderCancelled -> POPFlowInternalResult.OrderCancelled
        FailedReasonResult.OrderNotExist -> POPFlowInternalResult.OrderNotExist
        FailedReasonResult.SubmitSuccess -> POPFlowInternalResult.Submitted.SubmitSuccess
    }
}
