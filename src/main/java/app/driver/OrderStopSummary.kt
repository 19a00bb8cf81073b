package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo

/**
 * Order stop summary with renamed fields.
 */
data class OrderStopSummary(
    val orderId: String,                       // orderUuid
    val subset: OrderInfo.Subset,
    val location: LatLng,                      // latLng
    val position: Int,                         // index
)
