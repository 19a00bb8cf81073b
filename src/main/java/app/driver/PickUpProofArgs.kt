package app.driver

data class PickUpProofArgs(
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
     * Supplement fields are all nullable, so a proof can carry only those that apply.
     */
    data class Proof(
        val option: Int,
        val supplement: Supplement
    ) {
        /**
         * Failed-reason key and value travel as a pair; imgUrls may be null or empty.
         */
        data class Supplement(
            val imgUrls: List<String>?,
            val failedReasonKey: String?,
            val failedReasonValue: String?,
            val remarks: String?
        )
    }
}
