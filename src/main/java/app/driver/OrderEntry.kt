/*
 * Pairs an order's data with its RouteData, and toString prints them under fixed labels.
 */
package app.driver

data class OrderEntry(val order: OrderData, val meta: RouteData) {

    override fun toString(): String = "hlp(OOO0=$order, OOOo=$meta)"
}
