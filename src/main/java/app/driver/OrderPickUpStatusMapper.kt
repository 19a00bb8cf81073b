/*
 * Builds the domain OrderPickUpStatusResult from the raw pick-up status data in one call. The raw
 * pkOrderStatus and pickupType values are turned into enums through their fromValue lookups. The
 * nested status text is rebuilt as a PkSignPickupStatusText, and every other field is copied
 * across unchanged.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult

object OrderPickUpStatusMapper {
    fun mapPickUpStatus(data: OrderPickUpStatusData): OrderPickUpStatusResult {
        return OrderPickUpStatusResult(
            pkOrderStatus = OrderPickUpStatusResult.PkOrderStatus.fromValue(data.pkOrderStatus),
            defaultSignDuration = data.defaultSignDuration,
            pickupType = OrderInfo.PickUpType.fromValue(data.pickupType),
            signEndTime = data.signEndTime,
            pkOrderStatusMessage = data.pkOrderStatusMessage,
            pollingInterval = data.pollingInterval,
            driverCount = data.driverCount,
            canQuitPk = data.canQuitPk,
            statusText = with(data.statusText) {
                // Inside the with block, header, cta and description are read from
                // data.statusText, not from data itself.
                OrderPickUpStatusResult.PkSignPickupStatusText(
                    header = header,
                    cta = cta,
                    description = description,
                )
            },
        )
    }
}
