/*
 * Holds a delivery's quantity, weight and total size as text.
 */
package app.driver

data class DeliveryDimension(
    val quantity: String,
    val weight: String,
    val totalSize: String,
)
