/*
 * Turns proof and stop events into Outcome values. An internal state event first updates stored
 * data: the current stop, read once from the data source, is passed through PickUpProofReducer and
 * synced according to the event's kind, and then a fixed outcome for that kind is returned. An API
 * error event is only translated, by small mapping functions, into the matching result type,
 * carrying over any exception or message. Several types are imported under aliases; for example,
 * Reset is NoPlaceState and LoadState is ProofRequestError.
 */
package app.driver

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import app.driver.ProofInternalResult as HandlerEvent
import app.driver.NoPlaceState as Reset
import app.driver.Pending as ResetOutcome
import app.driver.ProofLookupError as SessionEvent
import app.driver.ProofRequestError as LoadState

class StopEventHandler @Inject constructor(
    private val sink: OrderJourneyUpdater,
    private val translator: PickUpProofReducer,
    private val sessionSource: DriverDataSource
) {

    suspend fun handleAction(event: HandlerEvent): Outcome = when (event) {
        is InternalState -> {
            processInternalCall(event)
        }

        is ProofApiError -> mapCommand(event)
    }


    private suspend fun processInternalCall(event: InternalState): Outcome {
        // first() takes a single emission and suspends until one arrives. A null value or a null
        // stop skips the update, but the outcome below is still returned.
        sessionSource.observeOrders().first()?.let { (stop, _) ->
            if (stop != null) {
                dispatchEffect(stop, event)
            }
        }
        // This when has no else branch, so a new InternalState subtype will not compile until it
        // is given an outcome here.
        return when (event) {
            is InternalCallUserSuccess -> PhotoResult.PhotoCancelled
            PermissionGranted -> Cancellation.Discarded
            is StartLoadingSuccess -> Validation.Valid
            is PickUpProofSuccess -> StopActionResult.Loading
            Reset -> ResetOutcome
        }
    }

    private suspend fun dispatchEffect(stop: OrderStop, event: InternalState) {
        // The reducer runs for every event, but its result is used only for the three stop-bearing
        // kinds below.
        val new = translator.applyEvent(stop, event)
        when (event) {
            is InternalCallUserSuccess,
            is PickUpProofSuccess,
            is StartLoadingSuccess,
                -> sink.syncStop(
                stop = new
            )

            // Reset syncs the current order instead of the reduced stop.
            Reset -> sink.syncCurrentOrder(
            )

            // PermissionGranted leaves stored data untouched.
            PermissionGranted -> Unit
        }
    }

    private fun mapCommand(command: ProofApiError): Outcome = when (command) {
        is ProofPrecheckFailure -> mapTrigger(command)
        is SessionEvent -> mapSessionEvent(command)
        is LoadState -> mapLoadState(command)
        is ProofFailure -> mapNavigationEvent(command)
        is ProofApiState -> mapRefresh(command)
    }

    private fun mapTrigger(trigger: ProofPrecheckFailure): Cancellation = when (trigger) {
        ProofPrecheckFailure.PermissionDenied -> Cancellation.Requested
        ProofPrecheckFailure.MissingStopId -> Cancellation.Completed
    }


    private fun mapSessionEvent(event: SessionEvent): PhotoResult = when (event) {

        is SessionEvent.Failure -> PhotoResult.PhotoFailure(
            exception = event.exception
        )
    }

    private fun mapLoadState(state: LoadState): Validation = when (state) {
        is LoadState.CustomError -> Validation.CustomError(
            message = state.message
        )

        is LoadState.Failure -> Validation.Failure(
            exception = state.exception
        )
    }

    private fun mapNavigationEvent(event: ProofFailure): StopActionResult = when (event) {
        is ProofFailure.CustomError -> StopActionResult.CustomError(
            message = event.message
        )

        is ProofFailure.Failure -> StopActionResult.Failure(
            exception = event.exception
        )

        is ProofFailure.UploadPhotoFailure -> StopActionResult.UploadPhotoFailure(
            exception = event.exception
        )

        ProofFailure.ForbiddenProofFailure -> StopActionResult.Idle
    }

    private fun mapRefresh(state: ProofApiState): Decision = when (state) {
        ProofApiState.PendingProof -> Decision.Accepted
        is ProofApiState.FailureWithException -> Decision.CommonError(
            exception = state.exception
        )

        ProofApiState.ExpiredProof -> Decision.Rejected
        ProofApiState.RejectedProof -> Decision.Expired
    }
}
