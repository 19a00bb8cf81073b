/*
 * A plain value holder for one order's identifiers, time, plan type, vehicle, status and business
 * line.
 */
package app.driver

data class OrderData(
    val uuid: String,
    val displayId: String,
    val orderTime: Long,
    val planType: String,
    val vehicleId: String,
    val beforeLoadingUiType: Int,
    val scheduledOrderThreshold: Long,
    val status: Int,
    val bizLine: String,
)
