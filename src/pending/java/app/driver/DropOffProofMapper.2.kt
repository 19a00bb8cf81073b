package app.driver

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
