/*
 * Bundles order and address ids, coordinates, and a proof holding an integer option plus a
 * supplement.
 */
package app.driver

data class PickUpProofRepoArgs(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLng,
    val proof: Proof
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )
    data class Proof(
        val option: Int,
        val supplement: Supplement
    ) {
        /**
         * All four fields are nullable, so any of them may be left out.
         */
        data class Supplement(
            val imgUrls: List<String>?,
            val failedReasonKey: String?,
            val failedReasonValue: String?,
            val remarks: String?
        )
    }
}
