/*
 * Translates the domain's order-hall list request into the data layer's repository arguments. The
 * trigger type is mapped constant by constant, and the coordinate is rewrapped as a LatLngPoint.
 */
package app.driver

import com.garterio.global.driver.data.order.OrderHallListRepoArgs
import com.garterio.global.driver.domain.order.OrderHallListArgs

fun OrderHallListArgs.toOrderHallListRepoArgs() = OrderHallListRepoArgs(
    triggerType = when (triggerType) {
        // This when has no else branch, so adding a trigger type to the domain enum stops
        // compilation here until it is given a repository counterpart.
        OrderHallListArgs.TriggerType.BY_DRIVER -> OrderHallListRepoArgs.TriggerType.BY_DRIVER
        OrderHallListArgs.TriggerType.BY_CODE -> OrderHallListRepoArgs.TriggerType.BY_CODE
    },
    location = LatLngPoint(latLng.latitude, latLng.longitude),
    notifiedNormalOrderId = orderIds,
    isAutoAccept = autoAccept
)
