/*
 * Request data for completing an order: the order UUID plus its own nested latitude and longitude
 * pair.
 */
package app.driver

/**
 * 訂單完成請求參數
 */
data class CompleteOrderArgs(
    val orderUuid: String,
    val latLng: LatLng
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )
}
