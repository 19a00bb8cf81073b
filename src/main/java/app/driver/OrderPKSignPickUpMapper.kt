/*
 * Copies every field of the raw PK sign-up pickup payload into OrderPkSignPickUpData one to one,
 * including the status, its message, the sign-up duration and end time, the polling interval, the
 * driver count and whether the driver can quit.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderPKSignPickUpRawResponse

fun toOrderPKSignPickUp(data: OrderPKSignPickUpRawResponse.RawData): OrderPkSignPickUpData {
    return OrderPkSignPickUpData(
        pkOrderStatus = data.pkOrderStatus,
        defaultSignDuration = data.defaultSignDuration,
        pickupType = data.pickupType,
        signEndTime = data.signEndTime,
        pkOrderStatusMessage = data.pkOrderStatusMessage,
        pollingInterval = data.pollingInterval,
        driverCount = data.driverCount,
        canQuitPk = data.canQuitPk
    )
}
