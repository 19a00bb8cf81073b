/*
 * Holds the drop-off proof for one address: a status, a submission time and an optional supplement
 * with the signer, image URLs, reason key and remarks.
 */
package app.driver

data class DropOffProofDataResponse(
    val addressId: String?,
    val proof: Proof
) {
    data class Proof(
        val status: Int?,
        val supplement: Supplement?,
        val submittedAt: Long?
    ) {
        data class Supplement(
            val signedBy: String?,
            val imgUrls: List<String>?,
            val reasonKey: String?,
            val remarks: String?
        )
    }
}
