/*
 * Turns a raw drop-off proof payload into a DropOffProofDataResponse, copying the address id and
 * each nested proof and supplement field, with the raw imageUrls going into imgUrls.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.pooled.response.DropOffProofRawResponse

fun toDropOffProof(data: DropOffProofRawResponse.RawData): DropOffProofDataResponse {
    // Proof and Supplement are always created; when data.proof or its supplement is null, every
    // field inside them is null instead.
    return DropOffProofDataResponse(
        addressId = data.addressId,
        proof = DropOffProofDataResponse.Proof(
            status = data.proof?.status,
            supplement = DropOffProofDataResponse.Proof.Supplement(
                signedBy = data.proof?.supplement?.signedBy,
                imgUrls = data.proof?.supplement?.imageUrls,
                reasonKey = data.proof?.supplement?.reasonKey,
                remarks = data.proof?.supplement?.remarks
            ),
            submittedAt = data.proof?.submittedAt
        )
    )
}
