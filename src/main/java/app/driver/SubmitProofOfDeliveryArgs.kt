/*
 * Request body for reportOrderIssue: ProofOfDeliveryUseCase fills either the signature, images and
 * remarks or the failed-reason fields, and leaves the others null.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng

data class SubmitProofOfDeliveryArgs(
    val node: Int,
    val signedBy: String?,
    val imageUrls: List<String>?,
    val orderUuid: String,
    val proofOfDeliveryStatus: Int,
    val latLng: LatLng,
    val remarks: String?,
    val failedReasonKey: String?,
    val failedReasonRemarks: String?,
)
