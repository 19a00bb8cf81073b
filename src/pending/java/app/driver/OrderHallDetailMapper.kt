package app.driver

import com.garterio.global.driver.common.enums.OrderDistanceType

/**
 * Converts an [OrderHallDetailDataResponse] into an [OrderHallDetailResult].
 */
object OrderHallDetailMapper {

    /**
     * Raw distance type goes through OrderDistanceType.fromValue, as in OrderHallMapper.
     */
    fun toHallDetail(dto: OrderHallDetailDataResponse): OrderHallDetailResult =
        OrderHallDetailResult(
            orderInfo = OrderInfoMapper.toOrderInfo(dto.orderInfo),
            distanceType = OrderDistanceType.fromValue(dto.distanceType)
        )
}
