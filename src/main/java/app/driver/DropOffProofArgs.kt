package app.driver

data class DropOffProofArgs(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLng,
    val proof: Proof
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )

    /**
     * Same shape as the pick-up proof, plus signedBy for who signed at drop-off.
     */
    data class Proof(
        val option: Int,
        val supplement: Supplement
    ) {
        /**
         * Every field is nullable; send only the ones relevant to the chosen option.
         */
        data class Supplement(
            val signedBy: String?,
            val imgUrls: List<String>?,
            val failedReasonKey: String?,
            val failedReasonValue: String?,
            val remarks: String?
        )
    }
}
