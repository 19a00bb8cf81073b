package app.driver

/**
 * UI outcome of a stop action; upload-photo failures are kept apart from generic failures.
 */
sealed class StopActionResult : Outcome() {
    object Idle : StopActionResult()
    object Loading : StopActionResult()
    data class UploadPhotoFailure(val exception: Throwable) : StopActionResult()
    data class CustomError(val message: String) : StopActionResult()
    data class Failure(val exception: Throwable) : StopActionResult()
}
