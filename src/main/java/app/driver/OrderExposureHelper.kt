/*
 * Sends one order_expo_start event for each order that has just become visible, using the map and
 * id set produced by the visibility helper. It remembers the ids reported last time and fires only
 * for ids not in that set, so an order that stays on screen is reported once. clearExposedOrders
 * resets that memory so the next report treats every visible order as new.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class OrderExposureHelper @Inject constructor(
    private val eventTracker: EventSink,
    private val locationProvider: DeliveryRequest,
    private val logger: DriverLogger
) {

    private var exposedOrderIds: Set<String> = emptySet()

    fun reportExposedOrders(orders: Map<String, OrderInfo>, visibleOrderIds: Set<String>) {
        val newExposedOrderIds = HashSet(visibleOrderIds)
        newExposedOrderIds.removeAll(exposedOrderIds)
        // Ids with no entry in orders send nothing but are still stored as exposed below.
        newExposedOrderIds.forEach { uid ->
            orders[uid]?.let { orderInfo ->
                val driverLocation = formatLatLng(locationProvider.location)
                val pickupLocation = orderInfo.getStartAddressInfo()?.latLng?.let { formatLatLng(it) }
                // Log the order UUID
                logger.info(TAG, "Sending Uuid ${orderInfo.uuid}")
                eventTracker.sendDescribedEvent(object : EventDescriptor {
                    override val eventName = EVENT_ORDER_EXPOSE_START
                    override val eventData = mapOf(
                        "order_id" to orderInfo.uuid,
                        "driver_id" to locationProvider.contactName.toString(),
                        "poi" to driverLocation,
                        "biz_line" to orderInfo.bizLine,
                        "pickup_poi" to (pickupLocation ?: "")
                    )
                })
            }
        }
        // Replaced, not merged, so an order that scrolls away and back is reported again.
        exposedOrderIds = visibleOrderIds
    }

    fun clearExposedOrders() {
        exposedOrderIds = emptySet()
    }

    private fun formatLatLng(latLng: LatLng): String {
        val decimalPoint = 6
        val multiplier = Math.pow(10.0, decimalPoint.toDouble())
        // Rounds to six decimals, e.g. 12.34567891 becomes 12.345679.
        val formatLat = Math.round(latLng.latitude * multiplier) / multiplier
        val formatLng = Math.round(latLng.longitude * multiplier) / multiplier
        return "$formatLat,$formatLng"
    }

    companion object {
        private const val TAG = "ExposureOrderSensorHelper"
        private const val EVENT_ORDER_EXPOSE_START = "order_expo_start"
    }
}
