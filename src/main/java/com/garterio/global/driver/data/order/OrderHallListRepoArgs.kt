/*
 * Carries the arguments for an order hall list request, including whether the driver or code
 * triggered it.
 */
package com.garterio.global.driver.data.order

import app.driver.LatLngPoint

data class OrderHallListRepoArgs(
    val triggerType: TriggerType,
    val location: LatLngPoint,
    val notifiedNormalOrderId: List<String>,
    val isAutoAccept: Boolean,
) {
    enum class TriggerType {
        BY_DRIVER,
        BY_CODE,
    }
}
