/*
 * Same shape as the drop-off proof but without a signer; each image URL entry may itself be null.
 */
package app.driver

data class PickUpProofDataResponse(
val addressId: String?,
val proof: Proof
) {
    data class Proof(
        val status: Int?,
        val supplement: Supplement?,
        val submittedAt: Long?
    ) {
        data class Supplement(
            val imgUrls: List<String?>?,
            val reasonKey: String?,
            val remarks: String?
        )
    }
}
