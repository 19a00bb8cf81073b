/*
 * Holds one UI state for the same-day pooled-order POP flow screen and updates it from
 * POPFlowInternalResult values. handlePOPFlowInternalResult launches a coroutine through
 * CoroutineLauncher with the injected dispatcher context. It writes the mapped state into a
 * private MutableStateFlow, which observers read through state. The state starts as Idle and can
 * move to Loading, back to Idle, or to Complete carrying a POPFlowResult.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop

import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.CoroutineLauncher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.driver.POPFlowInternalResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_record.proof.pop.POPFlowResult

class SameDayPOPFlowViewModel @Inject constructor(
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Starts at Idle. StateFlow skips values equal to the current one, so emitting Idle while
     * already Idle does not notify collectors.
     */
    private val mutableState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState.Idle)
    /**
     * A read-only view, so only this ViewModel can change the state.
     */
    val state: StateFlow<UiState> =
        mutableState.asStateFlow()

    // Maps the internal proof flow result onto the UI state.
    fun handlePOPFlowInternalResult(proofResult: POPFlowInternalResult) {
        CoroutineLauncher.launch(
            scope = viewModelScope,
            context = dispatcherProvider.dispatcherContext()
        ) {
            // Only the listed results change the state; any other POPFlowInternalResult leaves the current
            // state as it is, so the screen keeps showing whatever it showed before.
            when (proofResult) {
                POPFlowInternalResult.Blocked.UnableToPickUp -> {
                    mutableState.emit(UiState.Loading)
                }
                POPFlowInternalResult.Blocked.StepBackFromReason -> {
                    mutableState.emit(UiState.Idle)
                }
                POPFlowInternalResult.StepBack -> {
                    // Stepping back from the flow ends it as FlowCancelled, while
                    // Blocked.StepBackFromReason only returns to Idle.
                    mutableState.emit(UiState.Complete(POPFlowResult.FlowCancelled))
                }
                POPFlowInternalResult.OrderCancelled -> {
                    mutableState.emit(UiState.Complete(POPFlowResult.OrderCancelled))
                }
                POPFlowInternalResult.OrderNotExist -> {
                    mutableState.emit(UiState.Complete(POPFlowResult.OrderNotExist))
                }
                POPFlowInternalResult.Submitted.SubmitSuccess -> {
                    mutableState.emit(UiState.Complete(POPFlowResult.OrderCancelled))
                }
                POPFlowInternalResult.Submitted.SubmitPhotoSuccess -> {
                    mutableState.emit(UiState.Complete(POPFlowResult.ProofCompleted.Photo))
                }
                else -> Unit
            }
        }
    }

    /**
     * Idle and Loading are single objects. Complete is a data class, so two Complete states with
     * the same result are equal, and repeating one is not re-delivered by StateFlow.
     */
    sealed class UiState {

        object Idle : UiState()

        object Loading : UiState()

        data class Complete(
            val result: POPFlowResult
        ) : UiState()
    }
}
