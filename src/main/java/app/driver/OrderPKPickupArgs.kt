/*
 * Holds the normal pickup fields plus distance, countdown time, order subset and coordinate update
 * time for a PK pickup.
 */
package app.driver

/**
 * PK抢单参数
 */
data class OrderPKPickupArgs(
    val orderUuid: String,                      // 订单编号
    val latLng: LatLng,                         // 地址坐标
    val distance: Int,                          // 自身当前的距离
    val time: Long,                             // 当前倒计时时间
    val orderHallType: Int,                     // 订单抢单厅类型
    val orderSubset: Int,                       // 订单 subset
    val latLonUpdateTime: Long,                 // 经纬度更新时间
    val isIncidentally: Int,                    // 顺路单
    val sPickCount: String,
    val orderVehicleId: Long                    // 车型
) {
    /**
     * Separate from OrderNormalPickupArgs.LatLng despite identical fields, so values must be
     * copied across.
     */
    data class LatLng(val lat: Double, val lon: Double)
}
