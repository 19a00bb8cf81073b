package app.driver

fun PickUpProofDataResponse.toDomain(): PickUpProofResult {
    // Supplement is always built, even when proof.supplement is null; then all three of its fields
    // are null.
    return PickUpProofResult(
        addressId,
        PickUpProofResult.Proof(
            proof.status,
            PickUpProofResult.Proof.Supplement(
                proof.supplement?.imgUrls,
                proof.supplement?.reasonKey,
                proof.supplement?.remarks
            ),
            proof.submittedAt
        )
    )
}
