package app.driver

object CompleteRepoArgsMapper {
    /**
     * Despite the object name, this maps pick-up proof arguments. The supplement has no signedBy,
     * unlike the drop-off proof.
     */
    fun toCompleteArgs(args: PickUpProofArgs): PickUpProofRepoArgs{
        return PickUpProofRepoArgs(
            orderUuid = args.orderUuid,
            addressId = args.addressId,
            latLng = PickUpProofRepoArgs.LatLng(
                latitude = args.latLng.latitude,
                longitude = args.latLng.longitude
            ),
            proof = PickUpProofRepoArgs.Proof(
                option = args.proof.option,
                supplement = PickUpProofRepoArgs.Proof.Supplement(
                    imgUrls = args.proof.supplement.imgUrls,
                    failedReasonKey = args.proof.supplement.failedReasonKey,
                    failedReasonValue = args.proof.supplement.failedReasonValue,
                    remarks = args.proof.supplement.remarks
                )
            )
        )
    }
}
