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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private fun next() = runBlocking { viewModel.events.first() }

    @Test
    fun stepResultsBecomeFlowEvents() {
        assertEquals(FlowEvent.Back, next())
        viewModel.handlePODActionSelected(PODActionOptionResult.PROOF_FAIL_OPTION)
        assertEquals(FlowEvent.ShowFailReason, next())

        viewModel.handlePODFailOptionResult(FailOptionResult.StepBack)
        assertEquals(FlowEvent.Back, next())

        viewModel.handlePODPhotoOptionResult(PODPhotoOptionResult.PermissionDenied)
        assertEquals(FlowEvent.Dismiss, next())

        viewModel.handlePODSignatureOptionResult(PODSignatureOptionResult.ProofSuccess)
        assertEquals(FlowEvent.Complete(PODFlowResult.ProofCompleted.Signature), next())

        viewModel.handlePODSignatureOptionResult(PODSignatureOptionResult.ProofError.OrderCancelled)
        assertEquals(FlowEvent.Complete(PODFlowResult.OrderCancelled), next())

        viewModel.handlePODActionSelected(PODActionOptionResult.CANCEL)
        assertEquals(FlowEvent.Complete(PODFlowResult.FlowCancelled), next())
    }

    /** A view made again (e.g. after rotation) is not handed the Complete the earlier view already sent. */
    @Test
    fun anEventIsHandedToOneViewOnly() {
        assertEquals(FlowEvent.Back, next())
        viewModel.handlePODActionSelected(PODActionOptionResult.CANCEL)
        assertEquals(FlowEvent.Complete(PODFlowResult.FlowCancelled), next())
        assertNull(runBlocking { withTimeoutOrNull(200) { viewModel.events.first() } })
    }
}
