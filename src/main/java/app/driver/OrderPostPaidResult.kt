/*
 * Lists post-paid items, each with its city, country, vehicle, display name, maximum and yes/no
 * flags.
 */
package app.driver

data class OrderPostPaidResult(
    val items: List<PostPaidItem>
) {
    /**
     * createTime and modifyTime stay strings, and nothing here parses them.
     */
    data class PostPaidItem(
        val cityId: String,
        val countryId: String,
        val createTime: String,
        val displayName: String,
        val entityId: String,
        val isCommission: Boolean,
        val isPhotoUpload: Boolean,
        val isRequired: Boolean,
        val isTaxable: Boolean,
        val itemId: String,
        val maximum: Long,
        val modifyTime: String,
        val orderVehicleId: Int
    )
}
