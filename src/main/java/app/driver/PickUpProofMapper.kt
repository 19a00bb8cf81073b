package app.driver

import com.garterio.global.driver.remote.dapi.order.pooled.response.PickUpProofRawResponse

/**
 * A Supplement is always built, so a null proof.supplement gives a Supplement with null fields.
 * Null image entries are dropped, but a null list stays null.
 */
fun PickUpProofDataResponse.toDomain(): PickUpProofResult {
    return PickUpProofResult(
        addressId,
        PickUpProofResult.Proof(
            proof.status,
            PickUpProofResult.Proof.Supplement(
                proof.supplement?.imgUrls?.filterNotNull(),
                proof.supplement?.reasonKey,
                proof.supplement?.remarks
            ),
            proof.submittedAt
        )
    )
}

/**
 * A missing proof or supplement at any level gives null fields, never a null Proof or Supplement;
 * imageUrls becomes imgUrls.
 */
fun toPickUpProof(data: PickUpProofRawResponse.RawData): PickUpProofDataResponse {
    return PickUpProofDataResponse(
        addressId = data.addressId,
        proof = PickUpProofDataResponse.Proof(
            status = data.proof?.status,
            supplement = PickUpProofDataResponse.Proof.Supplement(
                imgUrls = data.proof?.supplement?.imageUrls,
                reasonKey = data.proof?.supplement?.reasonKey,
                remarks = data.proof?.supplement?.remarks
            ),
            submittedAt = data.proof?.submittedAt
        )
    )
}
