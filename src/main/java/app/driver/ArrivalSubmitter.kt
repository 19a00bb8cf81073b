/*
 * Sends a drop-off proof for a stop to the server, tagged with the device's current position.
 * sendArrival reads the location once, picks one of four API calls by the kind of proof, and
 * builds the same DropOffProofArgs shape for each, filling only the supplement fields that kind
 * carries. Photo proofs go out with type 1, signatures with type 2, and both failure kinds with
 * type 3. The two failure kinds differ only in that the other-reason case puts its free text into
 * remarks. The chosen call's Result is returned unchanged.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.LatLng

/**
 * Holds no state of its own, and each call reads the location afresh, so two submissions can carry
 * different positions.
 */
class ArrivalSubmitter @Inject constructor(
    private val api: OrderBonusApiService,
    private val locationSource: LocationStore
) {

    /**
     * Returns the Result of whichever endpoint matches argument.proof. Nothing is caught here, so
     * any exception thrown by the API call reaches the caller.
     */
    suspend fun sendArrival(argument: DropOffProofArgument): Result<DropOffProofResult> {
        // With no known position the proof is still sent; for example, a null location gives
        // operateLatLng (0.0, 0.0) in every branch.
        val currentLatLng = locationSource.getLocation()
            ?: LatLng(0.0, 0.0)

        // Each proof type is submitted through its own endpoint
        return when (val proof = argument.proof) {
            is DropOffProofArgument.Proof.Photo -> api.loadBonusInfo(
                DropOffProofArgs(
                    orderUuid = argument.orderUuid,
                    addressId = argument.stopId,
                    operateLatLng = DropOffProofArgs.LatLng(currentLatLng.latitude, currentLatLng.longitude),
                    proof = DropOffProofArgs.Proof(
                        type = 1,
                        supplement = DropOffProofArgs.Proof.Supplement(
                            signedBy = null,
                            imageUrls = proof.imageUrls,
                            customerFailureReason = null,
                            customerFailureReasonNote = null,
                            remarks = proof.remarks
                        )
                    )
                )
            )

            is DropOffProofArgument.Proof.Signature -> api.refreshBonusInfo(
                DropOffProofArgs(
                    orderUuid = argument.orderUuid,
                    addressId = argument.stopId,
                    operateLatLng = DropOffProofArgs.LatLng(currentLatLng.latitude, currentLatLng.longitude),
                    proof = DropOffProofArgs.Proof(
                        type = 2,
                        supplement = DropOffProofArgs.Proof.Supplement(
                            signedBy = proof.signedBy,
                            imageUrls = proof.signatureUrls,
                            customerFailureReason = null,
                            customerFailureReasonNote = null,
                            remarks = proof.remarks
                        )
                    )
                )
            )

            is DropOffProofArgument.Proof.FailReason -> api.loadBonusHistory(
                DropOffProofArgs(
                    orderUuid = argument.orderUuid,
                    addressId = argument.stopId,
                    operateLatLng = DropOffProofArgs.LatLng(currentLatLng.latitude, currentLatLng.longitude),
                    proof = DropOffProofArgs.Proof(
                        type = 3,
                        supplement = DropOffProofArgs.Proof.Supplement(
                            signedBy = null,
                            imageUrls = null,
                            customerFailureReason = proof.reasonKey,
                            customerFailureReasonNote = proof.reasonValue,
                            remarks = null
                        )
                    )
                )
            )

            is DropOffProofArgument.Proof.FailOtherReason -> api.claimBonus(
                DropOffProofArgs(
                    orderUuid = argument.orderUuid,
                    addressId = argument.stopId,
                    operateLatLng = DropOffProofArgs.LatLng(currentLatLng.latitude, currentLatLng.longitude),
                    proof = DropOffProofArgs.Proof(
                        type = 3,
                        supplement = DropOffProofArgs.Proof.Supplement(
                            signedBy = null,
                            imageUrls = null,
                            customerFailureReason = proof.reasonKey,
                            customerFailureReasonNote = proof.reasonValue,
                            remarks = proof.otherReason
                        )
                    )
                )
            )
        }

    }

    companion object
}
