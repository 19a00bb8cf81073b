/*
 * Turns a photo upload report into a submitted pick-up proof and a typed result. For photo reports
 * it first uploads the image files, times the upload and reports the duration, then builds a
 * PhotoProof from the returned URLs. The two fail-reason reports map directly to FailProof or
 * FailOtherProof. The argument goes to PickUpProofSubmitter, whose Result is validated and
 * translated into a success or a failure type, with ApiException codes mapped separately.
 */
package app.driver

import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import app.driver.ProofInternalResult as ProofResult
import app.driver.ProofApiState as ProofStateFailure

class PickUpProofHandler @Inject constructor(
    private val imageUploader: FileImageUploader,
    private val submitter: PickUpProofSubmitter,
    private val timeSource: TimeProvider,
    private val monitor: ImageUploadMonitor,
) {

    /**
     * Returns early with UploadPhotoFailure when the upload fails or yields no URLs; in those
     * cases nothing is submitted and no duration is reported.
     */
    suspend fun uploadProof(
        stopId: String,
        orderUuid: String,
        report: PhotoUploadReport
    ): ProofResult {
        val argument = when (report) {
            is PhotoUploadReport.Photo -> {
                // Uptime taken before the upload and subtracted afterwards to get the duration in
                // milliseconds, e.g. 1000 then 3500 gives 2500.
                val reportStartTime = timeSource.getUptimeMillis()
                val uploadResult = imageUploader(
                    report.imageFiles,
                    service = ImageUploadMonitor.Service.UIMG,
                    useCase = ImageUploadMonitor.UseCase.SAME_DAY_LOADING
                )

                val error = uploadResult.exceptionOrNull()
                if (error != null) {
                    return ProofFailure.UploadPhotoFailure(error)
                }

                // The failure case has already returned above, so this only unwraps the success
                // value.
                val imageUrls = uploadResult.getOrThrow()

                // A null or empty URL list is also treated as an upload failure, so a PhotoProof
                // is only built with at least one URL.
                if (imageUrls.isNullOrEmpty()) {
                    val throwable = IllegalStateException("Image urls are empty")
                    return ProofFailure.UploadPhotoFailure(throwable)
                }

                // Reached only after a successful non-empty upload, so failed uploads are not
                // timed in the monitor.
                monitor.reportUploadDuration(
                    ImageUploadMonitor.Service.UIMG,
                    useCase = ImageUploadMonitor.UseCase.SAME_DAY_LOADING,
                    duration = timeSource.getUptimeMillis() - reportStartTime
                )

                PickUpProofArgument(
                    orderUuid,
                    stopId,
                    PickUpProofArgument.PickUpProof.PhotoProof(imageUrls)
                )
            }
            is PhotoUploadReport.FailReason -> {
                PickUpProofArgument(
                    orderUuid,
                    stopId,
                    PickUpProofArgument.PickUpProof.FailProof(report.reasonKey, report.reasonValue)
                )
            }
            is PhotoUploadReport.FailOtherReason -> {
                PickUpProofArgument(
                    orderUuid,
                    stopId,
                    PickUpProofArgument.PickUpProof.FailOtherProof(
                        report.reasonKey,
                        report.reasonValue,
                        report.otherReason
                    )
                )
            }
        }

        val result = submitter.submitProof(argument)

        return toProofResult(stopId, result)
    }

    /**
     * Checks run in order and the first failing one decides: the returned addressId must equal
     * stopId, then proof must be non-null, then its status non-null. E.g. stopId "a" with
     * addressId "b" gives Failure with message "stop id not match: a, b".
     */
    private fun toProofResult(
        stopId: String,
        result: Result<PickUpProofResult>
    ): ProofResult {
        return result.fold(
            onSuccess = {
                if (stopId != it.addressId) {
                    val throwable = IllegalStateException(
                        "stop id not match: " +
                                "$stopId, ${it.addressId}"
                    )
                    return ProofFailure.Failure(throwable)
                }

                val proof = it.proof

                if (proof == null) {
                    val throwable = IllegalStateException("proof is null")
                    return ProofFailure.Failure(throwable)
                }

                if (proof.status == null) {
                    val throwable = IllegalStateException("proof status is null")
                    return ProofFailure.Failure(throwable)
                }

                return PickUpProofSuccess(stopId, proof)
            },
            onFailure = {
                if (it is ApiException) {
                   // ApiException failures go through the error-code table; every other throwable
                   // becomes a plain Failure.
                   return mapApiError(it)
                }

                return ProofFailure.Failure(it)
            }
        )
    }

    // Server error codes with a dedicated proof error; any other code is wrapped as-is.
    private fun mapApiError(apiException: ApiException): ProofApiError {
        // E.g. errorCode 20033 yields RejectedProof and 10015 yields CustomError carrying the
        // exception message; ExpiredProof, RejectedProof and PendingProof come from ProofApiState
        // through its alias.
        return when (apiException.errorCode) {
            10007 ->
                ProofStateFailure.ExpiredProof

            10015 ->
                ProofFailure.CustomError(apiException.message)

            20036 ->
                ProofFailure.ForbiddenProofFailure

            20033 ->
                ProofStateFailure.RejectedProof

            20034 ->
                ProofStateFailure.PendingProof

            else ->
                ProofFailure.Failure(apiException)
        }
    }

    companion object

}
