/*
 * Maps a raw pickup-status payload to OrderPickUpStatusData, copying the PK status fields one to
 * one and nesting the header, description and call-to-action text in a PkSignPickupStatusText.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderPickUpStatusRawResponse

fun toOrderPickUpStatus(data: OrderPickUpStatusRawResponse.RawData): OrderPickUpStatusData {
    // statusText is read without a safe call, so the raw payload must carry it.
    return OrderPickUpStatusData(
        pkOrderStatus = data.pkOrderStatus,
        defaultSignDuration = data.defaultSignDuration,
        pickupType = data.pickupType,
        signEndTime = data.signEndTime,
        pkOrderStatusMessage = data.pkOrderStatusMessage,
        pollingInterval = data.pollingInterval,
        driverCount = data.driverCount,
        canQuitPk = data.canQuitPk,
        statusText = OrderPickUpStatusData.PkSignPickupStatusText(
            header = data.statusText.header,
            description = data.statusText.description,
            cta = data.statusText.cta
        )
    )
}
