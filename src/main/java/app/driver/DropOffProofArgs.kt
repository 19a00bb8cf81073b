/*
 * Holds the inputs of a drop-off proof: order and address ids, a latitude/longitude pair, and a
 * proof with an integer type.
 */
package app.driver

data class DropOffProofArgs(
    val orderUuid: String,
    val addressId: String,
    val operateLatLng: LatLng,
    val proof: Proof
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )

    data class Proof(
        val type: Int,
        val supplement: Supplement
    ) {
        /**
         * Every supplement field is nullable, so any of them may be absent.
         */
        data class Supplement(
            val signedBy: String?,
            val imageUrls: List<String>?,
            val customerFailureReason: String?,
            val customerFailureReasonNote: String?,
            val remarks: String?
        )
    }
}
