/*
 * Carries order and address ids with a latitude/longitude pair for start-loading.
 */
package app.driver

data class StartLoadingArgs(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLng
) {
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    )
}
