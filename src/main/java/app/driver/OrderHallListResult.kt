/*
 * Bundles an order list, an interval, a distance type and an on-duty flag.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.enums.OrderDistanceType

data class OrderHallListResult(
    val intervalMs: Int,
    val distanceType: OrderDistanceType,
    val orderList: List<OrderInfo>,
    @get:JvmName("getOnDuty")
    val isOnDuty: Boolean
)
