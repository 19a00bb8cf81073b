/*
 * Carries an order's pick-up status together with its sign timing, polling interval, driver count,
 * whether quitting is allowed and the texts to show; PkOrderStatus turns the numeric status into
 * an enum.
 */
package com.garterio.global.driver.domain.order

import com.garterio.global.driver.common.entity.OrderInfo

data class OrderPickUpStatusResult(
    val pkOrderStatus: PkOrderStatus,
    val defaultSignDuration: Int,
    val pickupType: OrderInfo.PickUpType,
    val signEndTime: Long,
    val pkOrderStatusMessage : String,
    val pollingInterval: Int,
    val driverCount: Int,
    val canQuitPk: Boolean,
    val statusText: PkSignPickupStatusText,
) {
    enum class PkOrderStatus(val value: Int) {
        NOT_STARTED(0),
        NOT_ENROLLED(1),
        DRIVER_ENROLLED(2),
        DRIVER_GOT_ORDER(3),
        DRIVER_LOST_ORDER(4),
        CANCELLED(5),
        UNKNOWN(-1);
        
        companion object {
            /**
             * Matches on the numeric value, so null or a number with no constant, such as 7,
             * yields UNKNOWN, and -1 also yields UNKNOWN.
             */
            fun fromValue(value: Int?): PkOrderStatus {
                return values().find { it.value == value } ?: UNKNOWN
            }
        }
    }

    /**
     * Groups the three display strings for the status.
     */
    data class PkSignPickupStatusText(
        val header: String, val description: String, val cta: String
    )
}
