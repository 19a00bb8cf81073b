/*
 * A pickup status snapshot for a PK order. It holds the status code and message, the signing
 * window, the polling interval, the driver count, whether quitting is allowed, and the status
 * texts.
 */
package app.driver

data class OrderPickUpStatusData(
    val pkOrderStatus: Int,
    val defaultSignDuration: Int,
    val pickupType: Int,
    val signEndTime: Long,
    val pkOrderStatusMessage: String,
    val pollingInterval: Int,
    val driverCount: Int,
    val canQuitPk: Boolean,
    val statusText: PkSignPickupStatusText,
) {
    override fun toString(): String =
        "OrderPickUpStatusDataResponse(pkOrderStatus=$pkOrderStatus, defaultSignDuration=$defaultSignDuration" +
            ", pickupType=$pickupType, signEndTime=$signEndTime, pkOrderStatusMessage=$pkOrderStatusMessage" +
            ", pollingInterval=$pollingInterval, driverCount=$driverCount, canQuitPk=$canQuitPk" +
            ", statusText=$statusText)"

    /**
     * Header, description and call-to-action strings that go with the current status.
     */
    data class PkSignPickupStatusText(
        val header: String,
        val description: String,
        val cta: String
    )
}
