/*
 * Failure and UploadPhotoFailure hold a Throwable, CustomError a message, ForbiddenProofFailure
 * nothing.
 */
package app.driver

sealed class ProofFailure : ProofApiError() {
    data class Failure(val exception: Throwable) : ProofFailure()
    object ForbiddenProofFailure : ProofFailure()
    data class UploadPhotoFailure(val exception: Throwable) : ProofFailure()
    data class CustomError(val message: String) : ProofFailure()
}
