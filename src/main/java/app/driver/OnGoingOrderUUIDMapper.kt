/*
 * Maps the raw ongoing-order payload to a data response, passing the single order UUID and the
 * UUID list through unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.OnGoingOrderUUIDRawResponse

fun toOnGoingOrderUUID(raw: OnGoingOrderUUIDRawResponse.OnGoingOrderUUIDRaw): OnGoingOrderUUIDDataResponse {
    return OnGoingOrderUUIDDataResponse(
        orderUUID = raw.orderUuid,
        orderUUIDList = raw.uuidList
    )
}
