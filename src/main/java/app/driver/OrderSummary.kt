/*
 * Holds an order's display time, display ID and badge settings.
 */
package app.driver

data class OrderSummary(
    val orderTime: String,
    val displayId: String,
    val details: BadgeDisplay,
) {
    override fun toString(): String = "gvf(OOoo=$orderTime, OOO0=$displayId, OOOO=$details)"
}
