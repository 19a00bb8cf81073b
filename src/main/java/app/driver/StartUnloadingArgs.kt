/*
 * Carries order and address ids with a latitude/longitude pair for start-unloading.
 */
package app.driver

data class StartUnloadingArgs(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLng
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )
}
