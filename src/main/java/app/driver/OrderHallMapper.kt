/*
 * Maps hall list data into a list result, and location info into a hall summary.
 */
package app.driver

import com.garterio.global.driver.common.enums.OrderDistanceType

object OrderHallMapper {

    /**
     * isOnDuty is true only when the value is 1, so 0 or 2 both give false; orders are mapped in
     * list order.
     */
    fun toHallData(dto: OrderHallListData): OrderHallListResult =
        OrderHallListResult(
            intervalMs = dto.intervalMs,
            distanceType = OrderDistanceType.fromValue(dto.distanceType),
            orderList = dto.orderList.map { OrderInfoMapper.toOrderInfo(it) },
            isOnDuty = dto.isOnDuty == 1
        )
}

fun LocationInfo.toOrderHallSummary() = OrderHallSummary(
    orderNo = name,
    sequence = level,
    location = LatLngPoint(location.lat, location.lng)
)
