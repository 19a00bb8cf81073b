/*
 * Maps the raw post-paid payload to OrderPostPaidDataResponse, turning each raw item into an
 * entity that carries its ids, city and country, display name, times, maximum and its commission,
 * photo, required and taxable flags.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderPostPaidRawResponse

fun toOrderPostPaid(response: OrderPostPaidRawResponse.OrderPostPaidDataRawResponse): OrderPostPaidDataResponse {
    // Items keep their order and count; an empty raw list gives an empty list.
    return OrderPostPaidDataResponse(
        items = response.items.map { item ->
            OrderPostPaidDataResponse.OrderPostPaidDataEntity(
                cityId = item.cityId,
                countryId = item.countryId,
                createTime = item.createTime,
                displayName = item.displayName,
                id = item.id,
                isCommission = item.isCommission,
                isPhotoUpload = item.isPhotoUpload,
                isRequired = item.isRequired,
                isTaxable = item.isTaxable,
                itemId = item.itemId,
                maximum = item.maximum,
                modifyTime = item.modifyTime,
                orderVehicleId = item.orderVehicleId
            )
        }
    )
}
