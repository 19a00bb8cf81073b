/*
 * Converts a raw order hall response payload into the OrderHallListData model.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderHallListRawResponse

/**
 * Copies fields as-is except orderList, whose entries each pass through mapOrderInfo in their
 * original order.
 */
fun OrderHallListRawResponse.RawData.mapOrderHallList(): OrderHallListData =
    OrderHallListData(
        intervalMs = intervalMs,
        distanceType = distanceType,
        orderList = orderList.map { it.mapOrderInfo() },
        isOnDuty = isOnDuty
    )
