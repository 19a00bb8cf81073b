/*
 * Holds the request for one drop-off submission: the order and stop identifiers plus one proof,
 * which is either uploaded photo or signature URLs or a failed-delivery reason.
 */
package app.driver

data class DropOffProofArgument(
    val orderUuid: String,
    val stopId: String,
    val proof: Proof
) {
    sealed class Proof {
        data class Photo(
            val imageUrls: List<String>,
            val remarks: String?
        ) : Proof()

        data class Signature(
            val signedBy: String,
            val signatureUrls: List<String>,
            val remarks: String?
        ) : Proof()

        data class FailReason(
            val reasonKey: String?,
            val reasonValue: String?
        ) : Proof()

        /**
         * Adds a free-text reason to the FailReason fields, and all three values may be null.
         */
        data class FailOtherReason(
            val reasonKey: String?,
            val reasonValue: String?,
            val otherReason: String?
        ) : Proof()
    }
}
