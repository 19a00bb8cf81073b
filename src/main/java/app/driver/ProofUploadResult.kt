package app.driver

/**
 * Upload results; Empty is treated as a timeout by the processor.
 */
sealed class ProofUploadResult : ProcessingStep() {
    data class UploadPhotoFailure(val exception: Throwable) : ProofUploadResult()

    data class CustomError(val message: String) : ProofUploadResult()

    object Empty : ProofUploadResult()

    data class Failure(val exception: Throwable) : ProofUploadResult()
}
