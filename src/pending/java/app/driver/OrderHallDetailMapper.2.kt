package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderHallDetailRawResponse

/**
 * Wraps a single order-hall order, mapped through mapOrderInfo, together with its distanceType.
 */
fun OrderHallDetailRawResponse.RawData.mapOrderHallDetail(): OrderHallDetail =
    OrderHallDetail(
        orderInfo = orderInfo.mapOrderInfo(),
        distanceType = distanceType
    )
