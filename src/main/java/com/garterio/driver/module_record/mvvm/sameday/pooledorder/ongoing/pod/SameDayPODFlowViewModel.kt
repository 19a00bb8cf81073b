/*
 * Turns the outcome of each proof-of-delivery step (action choice, proof type, photo, signature,
 * fail reason) into navigation events for the view. Every handler launches a coroutine on the
 * dispatcher from the injected holder and sends at most one FlowEvent into a single unbounded
 * channel, which the view reads through events. Complete carries a PODFlowResult out of the flow,
 * and the view acts on the other events. A result that a handler does not list sends nothing, so
 * the view gets no new event.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.Triple3Holder
import com.garterio.driver.module_record.proof.failedreason.FailOptionResult
import com.garterio.driver.module_record.proof.pod.PODFlowResult
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import com.garterio.driver.module_record.proof.pod.photo.PODPhotoOptionResult
import com.garterio.driver.module_record.proof.pod.signature.PODSignatureOptionResult
import com.garterio.driver.module_record.proof.pod.typeoption.PODTypeOptionResult
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SameDayPODFlowViewModel @Inject constructor(
    private val dispatcherProvider: Triple3Holder
) : ViewModel() {

    /**
     * These are the navigation commands the view reads from events. Only Complete carries data.
     */
    sealed class FlowEvent {
        object Dismiss : FlowEvent()
        object Back : FlowEvent()
        object ShowFailReason : FlowEvent()
        data class Complete(val result: PODFlowResult) : FlowEvent()
        object ShowSignatureOption : FlowEvent()
        object ShowPhotoOption : FlowEvent()
    }

    /**
     * Back is queued first, so the first collector opens the first step before any selection is
     * made. Each event is received once, so a view made again (e.g. after rotation) is not handed
     * an event an earlier view already handled.
     */
    private val mutableEvents = Channel<FlowEvent>(Channel.UNLIMITED).apply { trySend(FlowEvent.Back) }
    /**
     * receiveAsFlow hands each event to exactly one collector, so two active collectors would
     * split the events between them.
     */
    val events: Flow<FlowEvent> = mutableEvents.receiveAsFlow()


    /**
     * Maps the first step's choice. Success emits Dismiss, fail opens the fail-reason step, and
     * cancel ends the flow with FlowCancelled. Any other value emits nothing.
     */
    fun handlePODActionSelected(result: PODActionOptionResult) {
        // The channel is unlimited, so send does not suspend here. The launch only runs the send
        // on the holder's dispatcher.
        viewModelScope.launch(
            dispatcherProvider.dispatcher()
        ) {
            when (result) {
                PODActionOptionResult.PROOF_SUCCESS_OPTION -> mutableEvents.send(FlowEvent.Dismiss)

                PODActionOptionResult.PROOF_FAIL_OPTION -> mutableEvents.send(FlowEvent.ShowFailReason)

                PODActionOptionResult.CANCEL -> mutableEvents.send(
                    FlowEvent.Complete(
                        PODFlowResult.FlowCancelled
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * This handler is internal, unlike the others, so only code in the same module can call it.
     */
    internal fun handlePODTypeSelected(result: PODTypeOptionResult) {
        viewModelScope.launch(
            dispatcherProvider.dispatcher()
        ) {
            when (result) {
                // Cancelling and going back from the type choice both send Back, which returns to
                // the first step instead of ending the flow.
                PODTypeOptionResult.CANCEL,
                PODTypeOptionResult.GO_BACK -> mutableEvents.send(FlowEvent.Back)

                PODTypeOptionResult.PHOTO_OPTION ->
                    mutableEvents.send(FlowEvent.ShowPhotoOption)

                PODTypeOptionResult.SIGNATURE_OPTION ->
                    mutableEvents.send(FlowEvent.ShowSignatureOption)

                else -> {

                }
            }
        }
    }

    fun handlePODPhotoOptionResult(result: PODPhotoOptionResult) {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // Back, a denied permission and any Error all emit Dismiss. Error is matched by type,
            // so every error variant lands here, while the other cases compare exact values.
            if (result == PODPhotoOptionResult.Back || result == PODPhotoOptionResult.PermissionDenied || result is PODPhotoOptionResult.Error
            ) {
                mutableEvents.send(FlowEvent.Dismiss)
                return@launch
            }

            // A cancelled or missing order ends the flow with the matching PODFlowResult instead
            // of returning to an earlier step.
            if (result == PODPhotoOptionResult.OrderCancelled) {
                mutableEvents.send(FlowEvent.Complete(PODFlowResult.OrderCancelled))
                return@launch
            }

            if (result == PODPhotoOptionResult.OrderNotExist) {
                mutableEvents.send(FlowEvent.Complete(PODFlowResult.OrderNotExist))
                return@launch
            }

            // A result that matches none of these checks sends no event.
            if (result == PODPhotoOptionResult.ProofSuccess) {
                mutableEvents.send(FlowEvent.Complete(PODFlowResult.ProofCompleted.Photo))
                return@launch
            }
        }
    }

    fun handlePODSignatureOptionResult(result: PODSignatureOptionResult) {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // A ProofError other than OrderCancelled or OrderNotExist sends nothing but still
            // returns, so it never reaches the StepBack or success checks.
            if (result is PODSignatureOptionResult.ProofError) {
                if (result == PODSignatureOptionResult.ProofError.OrderCancelled) {
                    mutableEvents.send(FlowEvent.Complete(PODFlowResult.OrderCancelled))
                }
                if (result == PODSignatureOptionResult.ProofError.OrderNotExist) {
                    mutableEvents.send(FlowEvent.Complete(PODFlowResult.OrderNotExist))
                }
                return@launch
            }


            // StepBack here emits Dismiss, whereas StepBack from the fail-reason step emits Back.
            if (result == PODSignatureOptionResult.StepBack) {
                mutableEvents.send(FlowEvent.Dismiss)
                return@launch
            }

            if (result == PODSignatureOptionResult.ProofSuccess) {
                mutableEvents.send(FlowEvent.Complete(PODFlowResult.ProofCompleted.Signature))
                return@launch
            }
        }
    }

    fun handlePODFailOptionResult(result: FailOptionResult) {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // Going back from the fail-reason step sends Back, which reopens the first step.
            if (result == FailOptionResult.StepBack) {
                mutableEvents.send(FlowEvent.Back)
                return@launch
            }
            // A submitted fail reason counts as a completed proof and is reported as
            // ProofCompleted.FailedReason.
            if (result == FailOptionResult.SubmittedFailReasonSuccess) {
                mutableEvents.send(FlowEvent.Complete(PODFlowResult.ProofCompleted.FailedReason))
                return@launch
            }
            if (result == FailOptionResult.OrderCancelled) {
                mutableEvents.send(FlowEvent.Complete(PODFlowResult.OrderCancelled))
                return@launch
            }
            if (result == FailOptionResult.OrderNotExist) {
                mutableEvents.send(FlowEvent.Complete(PODFlowResult.OrderNotExist))
                return@launch
            }
        }
    }
}
