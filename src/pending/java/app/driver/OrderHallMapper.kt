package app.driver

import com.garterio.global.driver.common.enums.OrderDistanceType

object OrderHallMapper {

    /**
     * onDuty is true only when the server sends exactly 1; every order goes through
     * OrderInfoMapper.
     */
    fun toHallData(dto: OrderHallListData): OrderHallListResult =
        OrderHallListResult(
            intervalMs = dto.intervalMs,
            distanceType = OrderDistanceType.fromValue(dto.distanceType),
            orders = dto.orderList.map { OrderInfoMapper.toOrderInfo(it) },
            onDuty = dto.onDuty == 1
        )
}
