package app.driver

import androidx.fragment.app.Fragment
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import com.garterio.driver.module_record.proof.pop.takephoto.POPSubmitPhotoResult
import javax.inject.Inject

class ProofResultMapper @Inject constructor(
    private val photoOptionNavigator: PopSubmitPhotoHelper,
    private val signatureOptionNavigator: PopSubmitFailReasonHelper,
) {
    /**
     * This opens the submit-photo page through photoOptionNavigator.
     */
    fun showPhotoOption(fragment: Fragment, containerId: Int) {
        photoOptionNavigator.showSubmitPhotoPage(fragment, containerId)
    }

    fun showSignatureOption(fragment: Fragment, containerId: Int) {
        signatureOptionNavigator.showSubmitFailReason(fragment, containerId)
    }

    /**
     * This registers both listeners on one fragment, so a single callback receives results from
     * either flow. Call it after the fragment's view exists.
     */
    fun setResultListener(
        fragment: Fragment,
        callback: (ProofResult2) -> Unit
    ) {
        photoOptionNavigator.setPhotoResultListener(fragment) { popResults ->
            callback(popResults.toState())
        }
        signatureOptionNavigator.setResultListener(fragment) { failedResults ->
            callback(failedResults.toState())
        }
    }

    /**
     * The when is exhaustive, so a new POPSubmitPhotoResult case will not compile until it is
     * mapped here.
     */
    private fun POPSubmitPhotoResult.toState(): ProofResult2 = when (this) {
        POPSubmitPhotoResult.StepBack -> ProofResult2.StepBack
        POPSubmitPhotoResult.OrderCancelled -> ProofResult2.OrderCancelled
        POPSubmitPhotoResult.OrderNotExist -> ProofResult2.OrderNotExist
        POPSubmitPhotoResult.SubmitPhotoSuccess -> ProofResult2.Submitted.SubmitPhotoSuccess
        POPSubmitPhotoResult.ContinueUnableToPickUp -> ProofResult2.Blocked.UnableToPickUp
    }

    private fun FailedReasonResult.toState(): ProofResult2 = when (this) {
        // Backing out of the reason page maps to Blocked rather than plain StepBack, which keeps
        // it distinct from leaving the photo page.
        FailedReasonResult.StepBack -> ProofResult2.Blocked.StepBackFromReason
        FailedReasonResult.OrderCancelled -> ProofResult2.OrderCancelled
        FailedReasonResult.OrderNotExist -> ProofResult2.OrderNotExist
        FailedReasonResult.SubmitSuccess -> ProofResult2.Submitted.SubmitSuccess
    }
}
