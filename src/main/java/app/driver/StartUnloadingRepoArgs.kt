/*
 * Repository arguments for starting unloading: order, stop address, and coordinates.
 */
package app.driver

data class StartUnloadingRepoArgs(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLng,
){
    data class LatLng(
        val latitude: Double,
        val longitude: Double,
    )
}
