/*
 * Holds one order-hall list result: the order entries, an interval in milliseconds, a distance
 * type code and an on-duty Int code.
 */
package app.driver

data class OrderHallListData(
    val intervalMs: Int,
    val distanceType: Int,
    val orderList: List<OrderInfoDataResponse>,
    val isOnDuty: Int
) {
    override fun toString(): String =
        "OrderHallListDataResponse(intervalMs=$intervalMs, distanceType=$distanceType, orderList=$orderList" +
            ", isOnDuty=$isOnDuty)"
}
