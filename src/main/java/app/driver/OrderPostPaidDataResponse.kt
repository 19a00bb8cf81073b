/*
 * Holds the post-paid item list as received, before OrderPostPaidDataMapper converts it into
 * domain items.
 */
package app.driver

data class OrderPostPaidDataResponse(val items: List<OrderPostPaidDataEntity>) {
    /**
     * Keeps the flag fields as Int and the id under its raw name; the mapper turns these into
     * Booleans and entityId.
     */
    data class OrderPostPaidDataEntity(
        val cityId: String,
        val countryId: String,
        val createTime: String,
        val displayName: String,
        val id: String,
        /** 0:false, 1:true */
        val isCommission: Int,
        /** 0:false, 1:true */
        val isPhotoUpload: Int,
        /** 0:false, 1:true */
        val isRequired: Int,
        /** 0:false, 1:true */
        val isTaxable: Int,
        val itemId: String,
        val maximum: Long,
        val modifyTime: String,
        val orderVehicleId: Int,
    )
}
