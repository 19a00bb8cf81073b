package app.driver

import javax.inject.Inject

/**
 * Maps domain upload state to UI action state.
 *
 * @see [ActionResult2]
 */
class UploadStateMapper @Inject constructor() {

    fun toUiState(state: SubmitState): ActionResult2 {
        // Exhaustive over the sealed SubmitState, so adding a subtype without a branch here fails
        // to compile.
        return when (state) {
            is Idle2 -> ActionResult2.Cancelled
            is DropOffResult.CustomError -> ActionResult2.CustomError(message = state.message)
            is DropOffResult.Failure -> ActionResult2.Failure(exception = state.exception)
            DropOffResult.Pending -> ActionResult2.Idle
            is DropOffResult.PodRequired -> ActionResult2.PodRequiredForAllDropOffStops(message = state.message)
            DropOffResult.Stopped -> ActionResult2.Empty
        }
    }
}
