/*
 * Holds the mapped result for one pooled order: its resolved status, its stops, its uuid, its
 * bundle orders keyed by bundle order uuid, and an optional preferred completion time.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder

data class OrderDetail(
    val status: OrderStatus,
    val stops: List<OrderStop>,
    val uuid: String,
    val bundleOrders: Map<String, BundleOrder>,
    val preferredCompleteTime: Long?
) {
    override fun toString(): String =
        "hfz(OOOO=$status, OOO0=$stops, OOoo=$uuid, OOOo=$bundleOrders, OOoO=$preferredCompleteTime)"
}
