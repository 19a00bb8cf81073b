/*
 * Holds a bundled order as received, with all fields nullable, down to each photo entry, so
 * readers must handle null at every level.
 */
package app.driver

data class BundleOrderDataResponse(
    val orderUuid: String?,
    val orderDisplayId: String?,
    val remarks: String?,
    val status: Int?,
    val contactName: String?,
    val userPhoneNo: String?,
    val stops: List<BundleOrderAddressDataResponse>?,
    val itemInfo: ItemInfoDataResponse?,
    val preferredPickUpStartAt: Long?,
    val preferredPickUpEndAt: Long?,
    val preferredDropOffStartAt: Long?,
    val preferredDropOffEndAt: Long?,
    val completedAt: Long?
){

    /**
     * Each stop carries only its address id, which may itself be null.
     */
    data class BundleOrderAddressDataResponse(
        val addressId: String?,
    )

    data class ItemInfoDataResponse(
        val weight: String?,
        val photo: List<String?>?,
        val size: String?,
    )
}
