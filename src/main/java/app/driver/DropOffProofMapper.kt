package app.driver

object DropOffProofMapper {
    /**
     * Copies field by field into the repository names (type -> option, imageUrls -> imgUrls, customer
     * failure reason and note -> failed reason key and value); supplement.remarks keeps its name, and
     * null supplement fields stay null.
     */
    fun toRepoArgs(args: DropOffProofArgs): DropOffProofRepoArgs{
        return DropOffProofRepoArgs(
            orderUuid = args.orderUuid,
            addressId = args.addressId,
            latLng = DropOffProofRepoArgs.LatLng(
                latitude = args.operateLatLng.latitude,
                longitude = args.operateLatLng.longitude
            ),
            proof = DropOffProofRepoArgs.Proof(
                option = args.proof.type,
                supplement = DropOffProofRepoArgs.Proof.Supplement(
                    signedBy = args.proof.supplement.signedBy,
                    imgUrls = args.proof.supplement.imageUrls,
                    failedReasonKey = args.proof.supplement.customerFailureReason,
                    failedReasonValue = args.proof.supplement.customerFailureReasonNote,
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
