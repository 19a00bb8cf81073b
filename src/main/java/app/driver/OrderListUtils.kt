/*
 * Helpers for order lists and order timing. They cover merging orders while dropping any whose
 * "uuid_subset" key appears in UniqueStringRegistry, prefixing header text with "# ", and
 * comparing an order's start time in seconds against the current time plus an offset in seconds.
 */
@file:JvmName("OrderListUtils")

package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/**
 * Each order is appended and then removed again if the registry holds an exact "uuid_orderSubset"
 * match; for example, uuid "a1" with subset 2 is dropped when "a1_2" is registered. A null or
 * empty registry keeps every order.
 */
fun appendAndFilterOrders(orders: List<OrderInfo>, result: MutableList<OrderInfo>) {
    orders.forEach { order ->
        result.add(order)
        UniqueStringRegistry.getRegistry()?.takeIf { it.isNotEmpty() }?.forEach { uniqueString ->
            if (uniqueString.contains(order.uuid)
                && "${order.uuid}_${order.orderSubset}" == uniqueString) {
                result.remove(order)
            }
        }
    }
}

/**
 * For example, "Orders" becomes "# Orders".
 */
fun formatHeader(text: String) = "# $text"

/** The same header, called on the id itself. */
@JvmName("formatHeaderOf")
fun String.formatHeader() = formatHeader(this)

/**
 * orderTime is in seconds and is scaled to milliseconds. For example, orderTime 1000 with offset
 * 60 requires 1,000,000 > now + 60,000, and isSameDay() must also be true for that millisecond
 * value.
 */
fun isOrderUpcoming(
    order: OrderInfo, offset: Int
): Boolean = (order.orderTime * 1000L > TimeProviderAccess.getCurrentTimeProvider()
    .currentTimeMillis() + offset * 1000) and (order.orderTime * 1000L).isSameDay()

/**
 * This uses the same future-time test as isOrderUpcoming, but requires isSameDay() to be false for
 * the order's millisecond time.
 */
fun isOrderExpired(
    order: OrderInfo, offset: Int
): Boolean = (order.orderTime * 1000 > TimeProviderAccess.getCurrentTimeProvider()
    .currentTimeMillis() + offset * 1000) and !(order.orderTime * 1000L).isSameDay()
