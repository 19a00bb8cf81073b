/*
 * Maps hall details in two steps: mapOrderHallDetail turns raw response data into an
 * OrderHallDetail, then toHallDetail maps its order info and resolves the distance type enum.
 */
package app.driver

import com.garterio.global.driver.common.enums.OrderDistanceType
import com.garterio.global.driver.remote.dapi.order.OrderHallDetailRawResponse

/**
 * Converts an [OrderHallDetail] into an [OrderHallDetailResult].
 */
object OrderHallDetailMapper {

    /**
     * The distance type lookup is left to OrderDistanceType.fromValue.
     */
    fun toHallDetail(dto: OrderHallDetail): OrderHallDetailResult =
        OrderHallDetailResult(
            orderInfo = OrderInfoMapper.toOrderInfo(dto.orderInfo),
            distanceType = OrderDistanceType.fromValue(dto.distanceType)
        )
}

fun OrderHallDetailRawResponse.RawData.mapOrderHallDetail(): OrderHallDetail =
    OrderHallDetail(
        orderInfo = orderInfo.mapOrderInfo(),
        distanceType = distanceType
    )
