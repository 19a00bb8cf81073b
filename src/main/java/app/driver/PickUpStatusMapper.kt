/*
 * Converts sign-pickup data into the domain result. The status and pickup type Int codes go
 * through their enums' fromValue, and every other field is copied as it is.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult

fun OrderPkSignPickUpData.toOrderPkSignPickUpStatus() = OrderPKSignPickUpResult(
    pkOrderStatus = OrderPickUpStatusResult.PkOrderStatus.fromValue(pkOrderStatus),
    defaultSignDuration = defaultSignDuration,
    pickupType = OrderInfo.PickUpType.fromValue(pickupType),
    signEndTime = signEndTime,
    pkOrderStatusMessage = pkOrderStatusMessage,
    pollingInterval = pollingInterval,
    driverCount = driverCount,
    canQuitPk = canQuitPk
)
