package com.garterio.driver.module_record

import android.app.Application
import app.driver.Triple3Holder
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowViewModel.FlowEvent
import com.garterio.driver.module_record.proof.failedreason.FailOptionResult
import com.garterio.driver.module_record.proof.pod.PODFlowResult
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import com.garterio.driver.module_record.proof.pod.photo.PODPhotoOptionResult
import com.garterio.driver.module_record.proof.pod.signature.PODSignatureOptionResult
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pooled-order proof of delivery: each step's result decides whether the flow goes on, goes back or ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SameDayPODFlowViewModelTest {

    private val viewModel = SameDayPODFlowViewModel(
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    )

    @Test
    fun stepResultsBecomeFlowEvents() {
        viewModel.handlePODActionSelected(PODActionOptionResult.PROOF_FAIL_OPTION)
        assertEquals(FlowEvent.ShowFailReason, viewModel.events.value)

        viewModel.handlePODFailOptionResult(FailOptionResult.StepBack)
        assertEquals(FlowEvent.Back, viewModel.events.value)

        viewModel.handlePODPhotoOptionResult(PODPhotoOptionResult.PermissionDenied)
        assertEquals(FlowEvent.Dismiss, viewModel.events.value)

        viewModel.handlePODSignatureOptionResult(PODSignatureOptionResult.ProofSuccess)
        assertEquals(FlowEvent.Complete(PODFlowResult.ProofCompleted.Signature), viewModel.events.value)

        viewModel.handlePODSignatureOptionResult(PODSignatureOptionResult.ProofError.OrderCancelled)
        assertEquals(FlowEvent.Complete(PODFlowResult.OrderCancelled), viewModel.events.value)

        viewModel.handlePODActionSelected(PODActionOptionResult.CANCEL)
        assertEquals(FlowEvent.Complete(PODFlowResult.FlowCancelled), viewModel.events.value)
    }
}
