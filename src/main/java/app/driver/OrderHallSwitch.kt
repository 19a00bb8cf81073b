/*
 * Describes a leave event for the order list, sending "order_hall_switch" with a fixed screen
 * name.
 */
package app.driver

import kotlin.collections.mapOf

data class OrderHallSwitch(
    val duration: Long,
    val leaveType: String,
) : EventDescriptor {
    override val eventName: String
        get() = "order_hall_switch"

    /**
     * "screen_name" is hard-coded as "order_list" and is not a constructor parameter.
     */
    override val eventData: Map<String, Any?> = mapOf(
        "screen_name" to "order_list",
        "stay_time" to duration,
        "leave_type" to leaveType,
    )
}
