/*
 * Carries one delivery item's photos, order ID and status, categories, handling notes and
 * dimensions.
 */
package app.driver

data class DeliveryItemDetails(
    val photos: List<String>,
    val orderUuid: String,
    val orderStatus: Int,
    val categories: List<String>,
    val handling: List<String>,
    val customCategory: String,
    val customHandling: String,
    val deliveryDimension: DeliveryDimension
)
