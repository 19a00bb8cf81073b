package app.driver

/**
 * Upload results; Empty is treated as a timeout by the processor.
 */
sealed class UploadResult2 : ProcessingStep() {
    data class UploadPhotoFailure(val exception: Throwable) : UploadResult2()

    data class CustomError(val message: String) : UploadResult2()

    object Empty : UploadResult2()

    data class Failure(val exception: Throwable) : UploadResult2()
}
