package app.driver

import com.garterio.global.driver.remote.dapi.order.pooled.response.PickUpProofRawResponse

fun toPickUpProof(data: PickUpProofRawResponse.RawData): PickUpProofDataResponse {
    return PickUpProofDataResponse(
        addressId = data.addressId,
        proof = PickUpProofDataResponse.Proof(
            status = data.proof?.status,
            supplement = PickUpProofDataResponse.Proof.Supplement(
                imageUrls = data.proof?.supplement?.imageUrls,
                reasonKey = data.proof?.supplement?.reasonKey,
                remarks = data.proof?.supplement?.remarks
            ),
            submittedAt = data.proof?.submittedAt
        )
    )
}
