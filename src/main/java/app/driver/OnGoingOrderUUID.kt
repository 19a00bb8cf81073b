/*
 * Pairs a single order UUID with a list of order UUIDs.
 */
package app.driver

data class OnGoingOrderUUID(
    val orderUUID: String,
    val orderUUIDList: List<String>,
)
