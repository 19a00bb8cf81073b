/*
 * Turns the driver's answers in a proof-of-delivery failure flow into one observable state. A
 * confirmation dialog's result either moves the state to Proceed or completes it with a step back,
 * sending an event with the order's contact name first when one is available. A fail-reason
 * screen's result is mapped one-to-one into a Complete state. Both handlers launch on the injected
 * coroutine context and write only to mutableState, which views read through state.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.PodEvent
import com.garterio.driver.module_record.proof.failedreason.FailOptionResult
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import com.garterio.lib_common.dialog.GeneralDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SameDayPODFailOptionViewModel @Inject constructor(
    private val dispatchers: CoroutineContextProvider,
    private val commandDispatcher: EventSink,
    private val podDataSource: DriverDataSource,
) : ViewModel() {

    /**
     * Starts as Idle. A StateFlow keeps only its latest value and skips a value equal to the
     * current one, so a repeated equal Complete is not delivered again.
     */
    private val mutableState: MutableStateFlow<FailOptionState> = MutableStateFlow(FailOptionState.Idle)
    val state: StateFlow<FailOptionState> = mutableState

    // region VIEW EVENT
    fun handleConfirmProceedResult(action: GeneralDialogFragment.Action) {
        viewModelScope.launch(dispatchers.coroutineContext) {
            when(action) {
                GeneralDialogFragment.Action.POSITIVE -> {
                    // The event is only sent when the current order details are available
                    podDataSource.currentOrder?.first?.let {
                        commandDispatcher.sendDescribedEvent(
                            PodEvent.PodFailedConfirmationConfirmed(it.contactName)
                        )
                    }
                    mutableState.emit(FailOptionState.Proceed)
                }
                // NEGATIVE and CANCEL are handled alike, and any other action leaves the state
                // unchanged.
                GeneralDialogFragment.Action.NEGATIVE,
                GeneralDialogFragment.Action.CANCEL -> {
                    podDataSource.currentOrder?.first?.let {
                        commandDispatcher.sendDescribedEvent(
                            PodEvent.PodFailedConfirmationCancelled(it.contactName)
                        )
                    }
                    // Ends with the same StepBack result that a StepBack from the fail-reason
                    // screen produces.
                    mutableState.emit(FailOptionState.Complete(FailOptionResult.StepBack))
                }
                else -> {}
            }
        }
    }

    fun handleSubmitFailReasonResult(result: FailedReasonResult) {
        viewModelScope.launch(dispatchers.coroutineContext) {
            // Each case maps to a Complete, and any data inside SubmitSuccess is not passed into
            // the state.
            when(result) {
                is FailedReasonResult.SubmitSuccess -> {
                    mutableState.emit(FailOptionState.Complete(FailOptionResult.SubmittedFailReasonSuccess))
                }
                FailedReasonResult.StepBack -> {
                    mutableState.emit(FailOptionState.Complete(FailOptionResult.StepBack))
                }
                FailedReasonResult.OrderCancelled -> {
                    mutableState.emit(FailOptionState.Complete(FailOptionResult.OrderCancelled))
                }
                FailedReasonResult.OrderNotExist -> {
                    mutableState.emit(FailOptionState.Complete(FailOptionResult.OrderNotExist))
                }
            }
        }
    }
    // endregion

    sealed class FailOptionState {
        object Idle : FailOptionState()
        object Proceed : FailOptionState()
        /**
         * Holds the result that closes this step.
         */
        data class Complete(val result: FailOptionResult) : FailOptionState()
    }
}
