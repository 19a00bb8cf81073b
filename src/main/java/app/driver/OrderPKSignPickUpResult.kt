/*
 * Holds the result of a PK sign pick-up query: status and message, default sign duration, pick-up
 * type, sign end time, polling interval, driver count and whether PK can be quit. Equality,
 * hashing and the text form cover every constructor field, the private ones included. So two
 * results that differ only in a hidden field such as signEndTime are not equal, even though no
 * caller can read that field.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult

class OrderPKSignPickUpResult(
    val pkOrderStatus: OrderPickUpStatusResult.PkOrderStatus,
    val defaultSignDuration: Int,
    val pickupType: OrderInfo.PickUpType,
    private val signEndTime: Long,
    val pkOrderStatusMessage: String,
    private val pollingInterval: Int,
    private val driverCount: Int,
    val canQuitPk: Boolean
) {
    override fun toString(): String {
        return "OrderPKSignPickUpResult(pkOrderStatus=$pkOrderStatus, defaultSignDuration=$defaultSignDuration, " +
                "pickupType=$pickupType, signEndTime=$signEndTime, pkOrderStatusMessage=$pkOrderStatusMessage, " +
                "pollingInterval=$pollingInterval, driverCount=$driverCount, canQuitPk=$canQuitPk)"
    }

    /**
     * Fields are folded in declaration order with multiplier 31, so the order matters. Int fields
     * are added as they are, canQuitPk adds 1 or 0, and signEndTime uses Long.hashCode. For
     * example, a driverCount of 4 instead of 3 shifts the final hash by 31, because one more
     * multiply by 31 follows it.
     */
    override fun hashCode(): Int {
        var result = pkOrderStatus.hashCode()
        result = 31 * result + defaultSignDuration
        result = 31 * result + pickupType.hashCode()
        result = 31 * result + signEndTime.hashCode()
        result = 31 * result + pkOrderStatusMessage.hashCode()
        result = 31 * result + pollingInterval
        result = 31 * result + driverCount
        result = 31 * result + (if (canQuitPk) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPKSignPickUpResult) return false

        if (pkOrderStatus != other.pkOrderStatus) return false
        if (defaultSignDuration != other.defaultSignDuration) return false
        if (pickupType != other.pickupType) return false
        if (signEndTime != other.signEndTime) return false
        if (pkOrderStatusMessage != other.pkOrderStatusMessage) return false
        if (pollingInterval != other.pollingInterval) return false
        if (driverCount != other.driverCount) return false
        if (canQuitPk != other.canQuitPk) return false
        return true
    }
}
