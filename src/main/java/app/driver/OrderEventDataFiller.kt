/*
 * Writes an order's summary fields into an event's data map and returns that same event. It can be
 * called as a top-level function, as a static method on OrderEventDataFiller, or as an extension
 * on EventDescriptor. The object and the extension both delegate to the top-level function.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

fun fillOrderEventData(event: EventDescriptor, info: OrderInfo): EventDescriptor {
    (event.eventData as MutableMap<String, Any?>).apply {
        put("order_id", info.uuid)
        // This is true only when itemInfo exists and isNull() returns false; a null itemInfo gives
        // false.
        put("iteminfo_filled", info.itemInfo?.isNull() == false)
        put("iteminfo_photo", info.itemInfo?.photos?.isNotEmpty() == true)
        put("additional_service_count", info.specReqPriceItems.size)
        put("order_remarks", info.remark.isNotEmpty())
        put("service_type", info.vehicleTypeName ?: "")
        put("order_status", info.status.value)
        put("vehicle_road_restriction_is_applied", info.vehicleRoadRestrictionApplied)
        put("address_is_masked_before_match", info.maskedAddress)
        put("biz_line", info.bizLine)
    }
    return event
}

/** The same fill, called on the filler by name (Kotlin and Java) or on the event itself. */
object OrderEventDataFiller {
    @JvmStatic
    fun fillOrderEventData(event: EventDescriptor, order: OrderInfo): EventDescriptor =
        app.driver.fillOrderEventData(event, order)
}

/**
 * Without the rename, the extension would compile to a static method with the same signature
 * (EventDescriptor, OrderInfo) as the top-level function in this file.
 */
@JvmName("fillEventOrderData")
fun EventDescriptor.fillOrderEventData(order: OrderInfo): EventDescriptor = fillOrderEventData(this, order)
