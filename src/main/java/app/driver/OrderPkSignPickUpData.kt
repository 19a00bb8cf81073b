/*
 * Has the same fields as OrderPickUpStatusData but without the status texts.
 * toOrderPkSignPickUpStatus decodes its status and pickup type codes into enums and copies the
 * rest unchanged.
 */
package app.driver

data class OrderPkSignPickUpData(
    val pkOrderStatus: Int,
    val defaultSignDuration: Int,
    val pickupType: Int,
    val signEndTime: Long,
    val pkOrderStatusMessage: String,
    val pollingInterval: Int,
    val driverCount: Int,
    val canQuitPk: Boolean,
) {
    override fun toString(): String =
        "OrderPKSignPickUpDataResponse(pkOrderStatus=$pkOrderStatus, defaultSignDuration=$defaultSignDuration" +
            ", pickupType=$pickupType, signEndTime=$signEndTime, pkOrderStatusMessage=$pkOrderStatusMessage" +
            ", pollingInterval=$pollingInterval, driverCount=$driverCount, canQuitPk=$canQuitPk)"
}
