/*
 * Turns pick-up proof arguments into the repository's nested form, renaming stopId to addressId,
 * location to latLng and proof type to option.
 */
package app.driver

object CompleteRepoArgsMapper {
    /**
     * The supplement is renamed field by field: images to imgUrls, reasonKey and reasonValue to
     * failedReasonKey and failedReasonValue, and otherReason to remarks.
     */
    fun toCompleteArgs(args: PickUpProofArgs): PickUpProofRepoArgs{
        return PickUpProofRepoArgs(
            orderUuid = args.orderUuid,
            addressId = args.stopId,
            latLng = PickUpProofRepoArgs.LatLng(
                latitude = args.location.latitude,
                longitude = args.location.longitude
            ),
            proof = PickUpProofRepoArgs.Proof(
                option = args.proof.type,
                supplement = PickUpProofRepoArgs.Proof.Supplement(
                    imgUrls = args.proof.supplement.images,
                    failedReasonKey = args.proof.supplement.reasonKey,
                    failedReasonValue = args.proof.supplement.reasonValue,
                    remarks = args.proof.supplement.otherReason
                )
            )
        )
    }
}
