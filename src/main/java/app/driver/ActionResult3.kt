package app.driver

/**
 * UI outcome of a stop action; upload-photo failures are kept apart from generic failures.
 */
sealed class ActionResult3 : Outcome() {
    object Idle : ActionResult3()
    object Loading : ActionResult3()
    data class UploadPhotoFailure(val exception: Throwable) : ActionResult3()
    data class CustomError(val message: String) : ActionResult3()
    data class Failure(val exception: Throwable) : ActionResult3()
}
