/*
 * Pick-up proof result with every field nullable; the private supplement can't be read from
 * outside but still counts in data-class equality and toString.
 */
package app.driver

data class PickUpProofResult(
    val addressId: String?,
    val proof: Proof?
) {
    data class Proof(
        val status: Int?,
        private val supplement: Supplement?,
        val submittedAt: Long?
    ) {
        data class Supplement(
            private val imgUrls: List<String>?,
            private val reasonKey: String?,
            private val remarks: String?
        )
    }
}
