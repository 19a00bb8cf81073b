package app.driver

object DropOffProofMapper {
    /**
     * Copies field by field: the caller's proof.option and supplement.remarks keep their names, and
     * null supplement fields stay null.
     */
    fun toRepoArgs(args: DropOffProofArgs): DropOffProofRepoArgs{
        return DropOffProofRepoArgs(
            orderUuid = args.orderUuid,
            addressId = args.addressId,
            latLng = DropOffProofRepoArgs.LatLng(
                latitude = args.latLng.latitude,
                longitude = args.latLng.longitude
            ),
            proof = DropOffProofRepoArgs.Proof(
                option = args.proof.option,
                supplement = DropOffProofRepoArgs.Proof.Supplement(
                    signedBy = args.proof.supplement.signedBy,
                    imgUrls = args.proof.supplement.imgUrls,
                    failedReasonKey = args.proof.supplement.failedReasonKey,
                    failedReasonValue = args.proof.supplement.failedReasonValue,
                    remarks = args.proof.supplement.remarks
                )
            )
        )
    }
}

fun DropOffProofDataResponse.toDomain(): DropOffProofResult {
    // Supplement is always built, even when proof.supplement is null; then all four of its fields
    // are null.
    return DropOffProofResult(
        addressId,
        DropOffProofResult.Proof(
            proof.status,
            DropOffProofResult.Proof.Supplement(
                proof.supplement?.signedBy,
                proof.supplement?.imgUrls,
                proof.supplement?.reasonKey,
                proof.supplement?.remarks
            ),
            proof.submittedAt
        )
    )
}
