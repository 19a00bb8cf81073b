/*
 * Repository arguments for starting loading: order, stop address, and coordinates.
 */
package app.driver

data class StartLoadingRepoArgs(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLng,
){
    data class LatLng(
        val latitude: Double,
        val longitude: Double,
    )
}
