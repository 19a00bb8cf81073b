/*
 * Nests the drop-off proof for an address: status, submission time and a supplement of signer,
 * images, reason and remarks, all nullable.
 */
package app.driver

data class DropOffProofResult(
    val addressId: String?,
    val proof: Proof?,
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
