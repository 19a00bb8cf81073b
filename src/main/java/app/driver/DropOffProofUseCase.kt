/*
 * Turns a driver's drop-off proof into a submission request and maps the reply to an outcome.
 * Photo and signature proofs are uploaded first, and the returned URLs go into a
 * DropOffProofArgument; failure reasons go into it directly. submitProof sends that argument
 * through sendArrival and then hands the Result to the private submitter function. That function
 * checks the reply's stop id, proof and status, or turns an ApiException error code into a fixed
 * outcome. A failed or empty upload returns early, so nothing is sent.
 */
package app.driver

import app.driver.DropOffProofArgument.Proof
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import app.driver.DropOffProcessEvent as ProofOutcome
import app.driver.InternalDropOffProofSuccess as Success

class DropOffProofUseCase @Inject constructor(
    private val photoUploader: FileImageUploader,
    private val signatureUploader: PodSignImageUploader,
    private val submitter: ArrivalSubmitter,
    private val clock: TimeProvider,
    private val uploadMonitor: ImageUploadMonitor
) {
    /**
     * Server error codes that mapApiException handles; any other code becomes a generic Failure.
     */
    companion object {
        private const val ERROR_CODE_STOP_ID_MISMATCH = 10007
        private const val ERROR_CODE_FAILED_TO_SAVE = 10015
        private const val ERROR_CODE_EMPTY_RESULT = 20036
        private const val ERROR_CODE_ADDRESS_ALREADY_ARRIVED = 20033
        private const val ERROR_CODE_ADDRESS_MARKED_ARRIVED = 20034
    }

    /**
     * addressId is sent as the request's stopId, and the reply's addressId must later equal it.
     */
    suspend fun submitProof(
        addressId: String,
        orderUuid: String,
        proof: PhotoUpload
    ): ProofOutcome {
        val arg = when (proof) {
            is PhotoUpload.Photo -> {
                // Taken just before the upload call so the reported duration covers only the
                // upload: a start of 1200 and an end of 3700 report 2500.
                val startTime = clock.uptimeMillis
                val uploadResult = photoUploader(
                    imageFiles = proof.imageFiles,
                    service = ImageUploadMonitor.Service.UIMG,
                    useCase = ImageUploadMonitor.UseCase.SAME_DAY_POD_PHOTO
                )
                // This return leaves submitProof itself, not only the when branch, so the
                // submitter is never called after an upload error.
                uploadResult.exceptionOrNull()?.let {
                    return ProofUploadResult.UploadPhotoFailure(it)
                }
                // Cannot throw here, because a failed Result has already returned above.
                val urls = uploadResult.getOrThrow()
                // A null URL list and an empty one are both treated as upload failures.
                if (urls.isNullOrEmpty()) {
                    return ProofUploadResult.UploadPhotoFailure(IllegalStateException("Image urls are empty"))
                }
                // Upload time is only reported for successful, non-empty uploads
                val duration = clock.uptimeMillis - startTime
                uploadMonitor.reportUploadDuration(
                    ImageUploadMonitor.Service.UIMG,
                    ImageUploadMonitor.UseCase.SAME_DAY_POD_PHOTO,
                    duration
                )
                DropOffProofArgument(
                    orderUuid = orderUuid,
                    stopId = addressId,
                    proof = Proof.Photo(
                        imageUrls = urls,
                        remarks = proof.remarks
                    )
                )
            }

            is PhotoUpload.Signature -> {
                // Unlike the photo path, no upload duration is measured or reported for
                // signatures.
                val uploadResult = signatureUploader.uploadBitmaps(proof.signatureImages)
                uploadResult.exceptionOrNull()?.let {
                    return ProofUploadResult.UploadPhotoFailure(it)
                }
                val urls = uploadResult.getOrThrow()
                if (urls.isNullOrEmpty()) {
                    return ProofUploadResult.UploadPhotoFailure(IllegalStateException("Signature Url is empty"))
                }
                DropOffProofArgument(
                    orderUuid = orderUuid,
                    stopId = addressId,
                    proof = Proof.Signature(
                        signedBy = proof.signedBy,
                        signatureUrls = urls,
                        remarks = proof.remarks
                    )
                )
            }

            is PhotoUpload.FailReason -> {
                // Failure reasons need no upload; their nullable fields are copied as they are.
                DropOffProofArgument(
                    orderUuid = orderUuid,
                    stopId = addressId,
                    proof = Proof.FailReason(
                        reasonKey = proof.reasonKey,
                        reasonValue = proof.reasonValue
                    )
                )
            }

            is PhotoUpload.FailOtherReason -> {
                DropOffProofArgument(
                    orderUuid = orderUuid,
                    stopId = addressId,
                    proof = Proof.FailOtherReason(
                        reasonKey = proof.reasonKey,
                        reasonValue = proof.reasonValue,
                        otherReason = proof.otherReason,
                    )
                )
            }
        }
        // The outcome depends only on this Result, whether it holds a reply or an exception.
        val result = submitter.sendArrival(arg)
        return submitter(
            addressId = addressId,
            result = result
        )
    }

    /**
     * On success the checks run in order (matching stop id, non-null proof, non-null status), and
     * the first that fails returns a Failure. A request for "A1" answered with addressId "A2"
     * yields "stop id not match: A1, A2".
     */
    private fun submitter(
        addressId: String,
        result: Result<DropOffProofResult>
    ): ProofOutcome {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val proof = result.getOrThrow()
            if (addressId != proof.addressId) {
                return ProofUploadResult.Failure(
                    IllegalStateException(
                        "stop id not match: $addressId, ${proof.addressId}"
                    )
                )
            }
            val proofData = proof.proof ?: return ProofUploadResult.Failure(IllegalStateException("proof is null"))
            if (proofData.status == null) {
                return ProofUploadResult.Failure(
                    IllegalStateException("proof status is null")
                )
            }
            // Reached only when all three checks pass; it carries the checked proof data.
            return Success(addressId, proofData)
        }
        // Only ApiException is mapped by error code; any other throwable is wrapped unchanged in a
        // Failure.
        return when (exception) {
            is ApiException -> mapApiException(exception)
            else -> ProofUploadResult.Failure(exception)
        }
    }

    /**
     * Maps each known code to an outcome: 10007 gives Skipped, 20033 gives Ignored and 20034 gives
     * Success.
     */
    private fun mapApiException(throwable: ApiException): ProcessingStep {
        val errorCode = throwable.errorCode
        return when (errorCode) {
            ERROR_CODE_STOP_ID_MISMATCH -> ActionOutcome.Skipped

            ERROR_CODE_EMPTY_RESULT -> ProofUploadResult.Empty

            // Keeps the server's own message for display instead of the whole exception.
            ERROR_CODE_FAILED_TO_SAVE -> ProofUploadResult.CustomError(throwable.message)

            ERROR_CODE_ADDRESS_ALREADY_ARRIVED -> ActionOutcome.Ignored

            ERROR_CODE_ADDRESS_MARKED_ARRIVED -> ActionOutcome.Success

            else -> ProofUploadResult.Failure(throwable)
        }
    }
}
