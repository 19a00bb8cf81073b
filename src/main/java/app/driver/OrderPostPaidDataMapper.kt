/*
 * Turns an OrderPostPaidDataResponse into an OrderPostPaidResult by mapping each entity to a
 * PostPaidItem, keeping list order.
 */
package app.driver

object OrderPostPaidDataMapper {
    fun mapPostPaidData(response: OrderPostPaidDataResponse): OrderPostPaidResult {
        // The four Int flags become Booleans by comparing with 1, so 1 gives true and any other
        // value, such as 0 or 2, gives false. The entity's id is carried over as entityId.
        return OrderPostPaidResult(
            items = response.items.map { entity ->
                OrderPostPaidResult.PostPaidItem(
                    cityId = entity.cityId,
                    countryId = entity.countryId,
                    createTime = entity.createTime,
                    displayName = entity.displayName,
                    entityId = entity.id,
                    isCommission = entity.isCommission == 1,
                    isPhotoUpload = entity.isPhotoUpload == 1,
                    isRequired = entity.isRequired == 1,
                    isTaxable = entity.isTaxable == 1,
                    itemId = entity.itemId,
                    maximum = entity.maximum,
                    modifyTime = entity.modifyTime,
                    orderVehicleId = entity.orderVehicleId,
                )
            }
        )
    }
}
