/*
 * Maps StartUnloadingArgs onto StartUnloadingRepoArgs, copying the order and address ids and
 * rebuilding the coordinates as the repository's own nested LatLng type.
 */
package app.driver

object StartUnloadingRepoArgsMapper {
    fun toStartUnloadingArgs(args: StartUnloadingArgs): StartUnloadingRepoArgs{
        return StartUnloadingRepoArgs(
            orderUuid = args.orderUuid,
            addressId = args.addressId,
            latLng = StartUnloadingRepoArgs.LatLng(
                latitude = args.latLng.latitude,
                longitude = args.latLng.longitude,
            )
        )
    }
}
