/*
 * Error phases of an upload: two variants carry a Throwable, one carries a message, and two are
 * stateless.
 */
package app.driver

sealed class UploadError : UploadPhase() {
    data class CustomError(val message: String) : UploadError()

    object Timeout : UploadError()

    data class RequestFailure(val exception: Throwable) : UploadError()

    object Aborted : UploadError()

    data class UploadPhotoFailure(val exception: Throwable) : UploadError()

}
