package app.driver

import com.garterio.global.driver.remote.dapi.order.OnGoingOrderUUIDRawResponse

fun toOnGoingOrderUUID(raw: OnGoingOrderUUIDRawResponse.OnGoingOrderUUIDRaw): OnGoingOrderUUIDDataResponse {
    return OnGoingOrderUUIDDataResponse(
        orderUuid = raw.orderUuid,
        uuidList = raw.uuidList
    )
}
