/*
 * Sends a pick-up proof to the server together with the device's current location. The sealed
 * proof variant decides both the payload and the endpoint: photo proofs carry image URLs with type
 * 1, while both fail variants carry reason fields with type 2, FailOtherProof adding otherReason.
 * Each branch returns the API call's Result directly.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import javax.inject.Inject

class PickUpProofSubmitter @Inject constructor(
    private val proofApi: OrderBonusApiService,
    private val locationProvider: LocationStore,
) {

    suspend fun submitProof(
        proof: PickUpProofArgument,
    ): Result<PickUpProofResult> {
        // When the store has no location, coordinates 0.0, 0.0 are sent instead, so the request is
        // still made.
        val currentLocation =
            locationProvider.getLocation() ?: LatLng(0.0, 0.0)
        return when (proof.proof) {
            is PickUpProofArgument.PickUpProof.PhotoProof -> {
                // Only images are filled; all three reason fields are null.
                val args = PickUpProofArgs(
                    orderUuid = proof.orderUuid,
                    stopId = proof.stopId,
                    location = PickUpProofArgs.LatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                    ),
                    proof = PickUpProofArgs.Proof(
                        type = 1,
                        supplement = PickUpProofArgs.Proof.Supplement(
                            images = proof.proof.imageUrls,
                            reasonKey = null,
                            reasonValue = null,
                            otherReason = null
                        )
                    )
                )
                // Photo proofs are posted through loadRewardDetail, unlike the two fail variants.
                proofApi.loadRewardDetail(args)
            }
            is PickUpProofArgument.PickUpProof.FailProof -> {
                // Same type as FailOtherProof; the two differ only in otherReason being null here
                // and in the endpoint used.
                val args = PickUpProofArgs(
                    orderUuid = proof.orderUuid,
                    stopId = proof.stopId,
                    location = PickUpProofArgs.LatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                    ),
                    proof = PickUpProofArgs.Proof(
                        type = 2,
                        supplement = PickUpProofArgs.Proof.Supplement(
                            images = null,
                            reasonKey = proof.proof.reasonKey,
                            reasonValue = proof.proof.reasonValue,
                            otherReason = null
                        )
                    )
                )
                // Plain fail reasons are posted through loadRewardList.
                proofApi.loadRewardList(args)
            }
            is PickUpProofArgument.PickUpProof.FailOtherProof ->  {
                val args = PickUpProofArgs(
                    orderUuid = proof.orderUuid,
                    stopId = proof.stopId,
                    location = PickUpProofArgs.LatLng(
                        currentLocation.latitude,
                        currentLocation.longitude
                    ),
                    proof = PickUpProofArgs.Proof(
                        type = 2,
                        supplement = PickUpProofArgs.Proof.Supplement(
                            images = null,
                            reasonKey = proof.proof.reasonKey,
                            reasonValue = proof.proof.reasonValue,
                            otherReason = proof.proof.otherReason
                        )
                    )
                )
                // Fail reasons with free text are posted through loadRewardSummary.
                proofApi.loadRewardSummary(args)
            }
        }

    }

    companion object

}
