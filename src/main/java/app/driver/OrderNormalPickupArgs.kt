/*
 * Holds one normal pickup request's inputs as immutable values.
 */
package app.driver

/**
 * 抢单参数
 */
data class OrderNormalPickupArgs(
    val orderUuid: String,                      // 订单编号
    val latLng: LatLng,                         // 地址坐标
    val orderHallType: Int,                     // 订单抢单厅类型
    val isIncidentally: Int,                    // 顺路单
    val sPickCount: String,
    val orderVehicleId: Long,                   // 车型
) {
    /**
     * A distinct nested type, not interchangeable with the other LatLng classes here.
     */
    data class LatLng(val lat: Double, val lon: Double)
}
