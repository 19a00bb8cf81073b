/*
 * Identifies the order whose cash-on-delivery restrictions are checked, by its UUID.
 */
package app.driver

data class OrderRestrictionArgs(
    val orderUuid: String,
)
