/*
 * Turns drop-off events into UploadPhase values for the use case. Requests go through handleProof.
 * It takes one snapshot of the session's order flow, merges the event into that order's stop
 * through the reducer and syncs the result, then returns a fixed phase for each request type.
 * Processing steps are only mapped to a phase, with no side effects.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import app.driver.Idle as ProofRequestedPhase

class RequestProcessor @Inject constructor(
    private val repository: OrderJourneyUpdater,
    private val uploader: DropOffProofReducer,
    private val session: DriverDataSource
) {

    suspend fun process(event: DropOffProcessEvent): UploadPhase {
        return when (event) {
            is DropOffRequest -> handleProof(event)
            is ProcessingStep -> processState(event)
        }
    }

    private suspend fun handleProof(event: DropOffRequest): UploadPhase {
        // Reads only the first emission; with no order or no stop nothing is synced, but the phase
        // below is still returned.
        session.observeOrders().first()?.let { (stop, _) ->
            stop?.let { notifyStop(it, event) }
        }

        return when (event) {
            is InternalStartUnLoadingSuccess -> ProcessResult.ProcessIdle
            is InternalDropOffProofSuccess -> UploadError.Aborted
            ProofRequested -> ProofRequestedPhase
        }
    }

    private suspend fun notifyStop(stop: OrderStop, event: DropOffRequest) {
        // The merge runs for every request, though ProofRequested discards its result and syncs
        // the whole current order instead.
        val updated = uploader.mergeStop(stop, event)
        when (event) {
            is InternalStartUnLoadingSuccess,
            is InternalDropOffProofSuccess -> repository.syncStop(updated)

            ProofRequested -> repository.syncCurrentOrder()
        }
    }

    private fun processState(step: ProcessingStep): UploadPhase {
        return when (step) {
            is ActionOutcome -> mapActionOutcome(step)
            is ProofUploadResult -> mapUploadResult(step)
            is ProofResult -> mapStopEvent(step)
        }
    }

    /**
     * Success maps to Loading and Ignored to Queued, so the names do not carry over between the
     * two types.
     */
    private fun mapActionOutcome(outcome: ActionOutcome): UploadFault = when (outcome) {
        ActionOutcome.Ignored -> UploadFault.Queued
        ActionOutcome.Skipped -> UploadFault.Paused
        is ActionOutcome.FailureWithException -> UploadFault.CommonError(outcome.exception)
        ActionOutcome.Success -> UploadFault.Loading
    }

    private fun mapUploadResult(result: ProofUploadResult): UploadError = when (result) {
        is ProofUploadResult.UploadPhotoFailure -> UploadError.UploadPhotoFailure(result.exception)
        is ProofUploadResult.Failure -> UploadError.RequestFailure(result.exception)
        is ProofUploadResult.CustomError -> UploadError.CustomError(result.message)
        // An empty upload result is reported as a timeout.
        ProofUploadResult.Empty -> UploadError.Timeout
    }

    private fun mapStopEvent(result: ProofResult): ProcessResult = when (result) {
        is ProofResult.CustomError -> ProcessResult.ProcessCustomError(result.message)
        is ProofResult.Failure -> ProcessResult.ProcessFailure(result.exception)
    }
}
