/*
 * Turns a proof-of-delivery action into one OrderApiService.reportOrderIssue call and reduces its
 * Result to an outcome. submit matches the PodAction variant, fills a SubmitProofOfDeliveryArgs
 * with that variant's fields and sends the rest as null. toOutcome then maps success to Accepted
 * and passes ApiException failures to mapApiError, which picks by error code between Accepted,
 * RejectedByPodError and passing the failure on.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class ProofOfDeliveryUseCase @Inject constructor(
    private val podService: OrderApiService,
) {

    /**
     * The subclasses form a closed set, so the when in submit needs no else branch, and a new
     * subclass will not compile until it gets a branch there.
     */
    sealed class PodAction {
        /** Holds the failed-reason screen's name for a skipped proof (RecordCallForms.kt). */
        companion object {}

        data class SubmitWithSignature(
            val node: Int,
            val signedBy: String,
            val imageUrls: List<String>,
            val orderUuid: String,
            val proofOfDeliveryStatus: Int,
            val latLng: LatLng,
            val remarks: String,
        ) : PodAction() {
            /**
             * Replaces the generated toString with its own labelled format; equals, hashCode and
             * copy stay generated.
             */
            override fun toString(): String =
                "OOO0(OOOo=" + node + ", OO0O=" + signedBy + ", OOO0=" + imageUrls + ", OOoO=" + orderUuid +
                    ", OOOO=" + proofOfDeliveryStatus + ", OOoo=" + latLng + ", OoOO=" + remarks + ")"

            /** Holds the signature screen's argument names (RecordCallForms.kt). */
            companion object {}
        }

        data class SubmitWithImages(
            val node: Int,
            val imageUrls: List<String>,
            val orderUuid: String,
            val proofOfDeliveryStatus: Int,
            val latLng: LatLng,
            val remarks: String,
        ) : PodAction() {
            /**
             * Like the override in SubmitWithSignature, lists every field of this variant, which
             * has no signedBy.
             */
            override fun toString(): String =
                "OOoo(OOOo=" + node + ", OOO0=" + imageUrls + ", OOOO=" + orderUuid + ", OOoO=" +
                    proofOfDeliveryStatus + ", OOoo=" + latLng + ", OO0o=" + remarks + ")"

            /** Holds the photo screen's argument names (RecordCallForms.kt). */
            companion object {}
        }

        /**
         * Has no images, signature or remarks; submit sends those as null and sends the
         * failed-reason key and remarks instead.
         */
        data class SkipProofOfDeliveryArgs(
            val node: Int,
            val orderUuid: String,
            val proofOfDeliveryStatus: Int,
            val latLng: LatLng,
            val failedReasonKey: String,
            val failedReasonRemarks: String?,
        ) : PodAction()
    }

    sealed class PodOutcome {
        object Accepted : PodOutcome()
        /**
         * A rejected proof still comes back as a successful Result, carrying the ApiException
         * message and error code.
         */
        data class RejectedByPodError(val message: String, val errorCode: Int) : PodOutcome()
    }

    suspend fun submit(action: PodAction): Result<PodOutcome> {
        return when (action) {
            is PodAction.SubmitWithImages -> {
                // Images-only path: signedBy and both failed-reason fields are sent as null.
                val r = podService.reportOrderIssue(
                    SubmitProofOfDeliveryArgs(
                        node = action.node,
                        signedBy = null,
                        imageUrls = action.imageUrls,
                        orderUuid = action.orderUuid,
                        proofOfDeliveryStatus = action.proofOfDeliveryStatus,
                        latLng = action.latLng,
                        remarks = action.remarks,
                        failedReasonKey = null,
                        failedReasonRemarks = null,
                    ),
                )
                r.toOutcome()
            }

            is PodAction.SubmitWithSignature -> {
                // Same request as the images path, but with signedBy filled in.
                val r = podService.reportOrderIssue(
                    SubmitProofOfDeliveryArgs(
                        node = action.node,
                        signedBy = action.signedBy,
                        imageUrls = action.imageUrls,
                        orderUuid = action.orderUuid,
                        proofOfDeliveryStatus = action.proofOfDeliveryStatus,
                        latLng = action.latLng,
                        remarks = action.remarks,
                        failedReasonKey = null,
                        failedReasonRemarks = null,
                    ),
                )
                r.toOutcome()
            }

            is PodAction.SkipProofOfDeliveryArgs -> {
                // Skip path: only node, order, status, position and the failed-reason fields are
                // sent, while images, signature and remarks go as null.
                val r = podService.reportOrderIssue(
                    SubmitProofOfDeliveryArgs(
                        node = action.node,
                        signedBy = null,
                        imageUrls = null,
                        orderUuid = action.orderUuid,
                        proofOfDeliveryStatus = action.proofOfDeliveryStatus,
                        latLng = action.latLng,
                        remarks = null,
                        failedReasonKey = action.failedReasonKey,
                        failedReasonRemarks = action.failedReasonRemarks,
                    ),
                )
                r.toOutcome()
            }
        }
    }

    /**
     * Success always becomes Accepted; a failure that is not an ApiException is passed on
     * unchanged.
     */
    private fun Result<Unit>.toOutcome(): Result<PodOutcome> {
        return fold(
            onSuccess = { Result.success(PodOutcome.Accepted) },
            onFailure = { throwable ->
                if (throwable is ApiException) {
                    mapApiError(throwable)
                } else {
                    Result.failure(throwable)
                }
            },
        )
    }

    /**
     * Example: 21106 gives Accepted, 21103 or 10008 gives RejectedByPodError(message, code), and
     * 21111 or any other unlisted code returns the original exception as a failure.
     */
    private fun mapApiError(e: ApiException): Result<PodOutcome> =
        when (e.errorCode) {
            // This one code counts as accepted, the same as a successful call.
            21106 -> Result.success(PodOutcome.Accepted)
            10007, 10008, 10009, 10015,
            in 21101..21105, in 21107..21110,
                -> Result.success(PodOutcome.RejectedByPodError(e.message, e.errorCode))
            else -> Result.failure(e)
        }
}
