/*
 * Holds an order UUID and a nested latitude/longitude pair as immutable value data.
 */
package app.driver

data class CompleteOrderRepoArgs(
    val orderUuid: String,
    val latLng: LatLng
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )
}
