/*
 * Request shape for submitting drop-off proof: the order, the stop address, the coordinates where
 * it was made, and the proof itself.
 */
package app.driver

data class DropOffProofRepoArgs(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLng,
    val proof: Proof
){
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )

    data class Proof(
        val option: Int,
        val supplement: Supplement

    ){
        /**
         * Every supplement field is nullable, so any subset of them may be sent.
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
