/*
 * Holds two price summary states together with one boolean flag.
 */
package app.driver

data class SlotPair(
    val first: PriceSummaryState,
    val second: PriceSummaryState,
    val flag: Boolean
)
