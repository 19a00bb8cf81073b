package app.driver

data class PickUpProofArgs(
    val orderUuid: String,
    val stopId: String,
    val location: LatLng,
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
        val type: Int,
        val supplement: Supplement
    ) {
        /**
         * Reason key and value travel as a pair; images may be null or empty.
         */
        data class Supplement(
            val images: List<String>?,
            val reasonKey: String?,
            val reasonValue: String?,
            val otherReason: String?
        )
    }
}
