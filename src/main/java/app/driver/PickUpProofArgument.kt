/*
 * Carries what is needed to submit a pick-up proof for one order stop: either photo URLs, or a
 * failure reason key and value, optionally with a free-text otherReason.
 */
package app.driver

data class PickUpProofArgument(
    val orderUuid: String,
    val stopId: String,
    val proof: PickUpProof,
) {

    sealed class PickUpProof {
        data class PhotoProof(val imageUrls: List<String>) : PickUpProof() {
            /**
             * The toString labels are Photo, FailReason and FailOtherReason rather than the class
             * names.
             */
            override fun toString(): String = "Photo(imageUrls=$imageUrls)"
        }

        data class FailProof(val reasonKey: String, val reasonValue: String) : PickUpProof() {
            override fun toString(): String =
                "FailReason(reasonKey=$reasonKey, reasonValue=$reasonValue)"
        }

        data class FailOtherProof(
            val reasonKey: String,
            val reasonValue: String,
            val otherReason: String
        ) : PickUpProof() {
            override fun toString(): String =
                "FailOtherReason(reasonKey=$reasonKey, reasonValue=$reasonValue, otherReason=$otherReason)"
        }
    }

}
