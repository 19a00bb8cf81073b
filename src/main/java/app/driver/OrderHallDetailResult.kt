/*
 * Pairs one order with a distance type value in a single result.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.enums.OrderDistanceType

data class OrderHallDetailResult(
    val orderInfo: OrderInfo,
    val distanceType: OrderDistanceType
)
