/*
 * Translates each SubmitState outcome into the CompletionResult shown by the UI.
 */
package app.driver

import javax.inject.Inject

/**
 * Maps domain upload state to UI action state.
 *
 * @see [CompletionResult]
 */
class UploadStateMapper @Inject constructor() {

    fun toUiState(state: SubmitState): CompletionResult {
        return when (state) {
            is SubmitSucceeded -> CompletionResult.Cancelled
            is DropOffResult.CustomError -> CompletionResult.CustomError(message = state.message)
            is DropOffResult.Failure -> CompletionResult.Failure(exception = state.exception)
            // Pending and Stopped are matched by equality, not with `is`; Pending becomes Idle,
            // Stopped becomes Empty, and success becomes Cancelled.
            DropOffResult.Pending -> CompletionResult.Idle
            is DropOffResult.PodRequired -> CompletionResult.PodRequiredForAllDropOffStops(message = state.message)
            DropOffResult.Stopped -> CompletionResult.Empty
        }
    }
}
